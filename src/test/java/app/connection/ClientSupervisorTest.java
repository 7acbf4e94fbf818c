/*
 * Drives a client supervisor against Robolectric's shadow binding. It checks that clients of equal
 * configs share one binding, that an unanswered bind times out into disconnects, and that message
 * 0 unbinds only a record with no clients.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ClientSupervisorTest {
    private static final String ACTION = "test.action.BIND";
    private static final String PKG = "test.pkg";
    private final ConnectionConfig config = new ConnectionConfig(ACTION, PKG);
    private final IBinder binder = new Binder();
    private ShadowApplication app;
    private ClientSupervisor supervisor;

    /** Records what a client is told. */
    private static final class Client implements ServiceConnection {
        IBinder binder;
        ComponentName disconnected;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            disconnected = name;
        }
    }

    @Before
    public void setUp() {
        Application context = RuntimeEnvironment.getApplication();
        app = shadowOf(context);
        // The shadow answers a bindService for exactly the intent that ConnectionRecord.connect
        // builds, action plus package, with this component and binder.
        app.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(PKG), new ComponentName(PKG, PKG + ".TestService"), binder);
        supervisor = new ClientSupervisor(context, Looper.getMainLooper());
    }

    /**
     * Posts message 0 for the config and runs the main looper so the supervisor handles it before
     * the asserts.
     */
    private void drop() {
        supervisor.handler.sendMessage(supervisor.handler.obtainMessage(0, config));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secondClientGetsConnectedBinderAtOnceWithoutNewBind() {
        Client first = new Client();
        Client second = new Client();
        assertTrue(supervisor.bind(config, first, "test", null));
        // The shadow delivers onServiceConnected through the main looper, so the first client has
        // no binder until the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, first.binder);

        // A distinct but equal config finds the connected record, so the second client gets the
        // binder at once and the shadow still counts one bound connection.
        supervisor.bind(new ConnectionConfig(ACTION, PKG), second, "test", null);
        assertSame(binder, second.binder);
        assertEquals(1, app.getBoundServiceConnections().size());
        // Registering the same client again on that config must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> supervisor.bind(config, second, "test", null));
    }

    @Test
    public void bindWithoutCallbackInTimeDisconnectsEveryClient() {
        // An executor that drops every command, so callbacks routed through it never run and the
        // timeout posted by connect fires after connectTimeoutMs.
        Executor neverCalls = command -> { };
        Client first = new Client();
        Client second = new Client();
        supervisor.bind(config, first, "test", neverCalls);
        supervisor.bind(config, second, "test", neverCalls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(supervisor.connectTimeoutMs));
        // On timeout each client is told of a disconnect from a component named by the package and
        // "unknown", and the record is back in state 2.
        assertEquals(new ComponentName(PKG, "unknown"), first.disconnected);
        assertEquals(new ComponentName(PKG, "unknown"), second.disconnected);
        assertEquals(2, supervisor.connections.get(config).state);
    }

    @Test
    public void dropUnbindsAndRemovesRecordWithoutClients() {
        supervisor.bind(config, new Client(), "test", null);
        ConnectionRecord record = supervisor.connections.get(config);
        // With its clients emptied, message 0 must unbind the record, clear bound and remove it
        // from the map.
        record.clients.clear();
        drop();
        assertNull(supervisor.connections.get(config));
        assertFalse(record.bound);
        assertTrue(app.getUnboundServiceConnections().contains(record));
    }

    @Test
    public void dropKeepsRecordWithClients() {
        supervisor.bind(config, new Client(), "test", null);
        // With its client still registered, the record survives message 0 and stays bound, and
        // nothing is unbound.
        drop();
        assertTrue(supervisor.connections.get(config).bound);
        assertTrue(app.getUnboundServiceConnections().isEmpty());
    }
}

package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

import tracking.ConnectionTracker;

/**
 * Handles the delayed messages posted for a connection: 0 drops an unused connection and 1 reports
 * a bind whose callback never came. Any other code returns false, so the message is left to the
 * handler.
 */
public final class ClientMessageHandler implements Handler.Callback {
    public final ClientSupervisor supervisor;

    public ClientMessageHandler(ClientSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ComponentName componentName;
        int i = message.what;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            // Message 1: the bind did not get its ServiceConnection callback in time
            synchronized (this.supervisor.connections) {
                ConnectionConfig config = (ConnectionConfig) message.obj;
                ConnectionRecord record = this.supervisor.connections.get(config);
                // Only a record still in state 3 is timed out; a record that moved to any other
                // state meanwhile is left alone.
                if (record != null && record.state == 3) {
                    String valueOf = String.valueOf(config);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                    sb.append("Timeout waiting for ServiceConnection callback ");
                    sb.append(valueOf);
                    // A fresh exception is passed so that the log entry carries a stack trace.
                    Log.e("GmsClientSupervisor", sb.toString(), new Exception());
                    ComponentName componentName2 = record.componentName;
                    if (componentName2 == null) {
                        Objects.requireNonNull(config);
                        componentName2 = null;
                    }
                    if (componentName2 != null) {
                        componentName = componentName2;
                    } else {
                        String packageName = config.packageName;
                        Checks.checkNotEmpty(packageName);
                        componentName = new ComponentName(packageName, "unknown");
                    }
                    // Clients are told of the disconnect as if the service had dropped it.
                    record.onServiceDisconnected(componentName);
                }
            }
        } else {
            // Message 0: drop a connection that no client uses any more
            synchronized (this.supervisor.connections) {
                ConnectionConfig config2 = (ConnectionConfig) message.obj;
                ConnectionRecord record2 = this.supervisor.connections.get(config2);
                // Only a record with no clients left is removed; a client that rebinds in between
                // keeps it alive.
                if (record2 != null && record2.clients.isEmpty()) {
                    if (record2.bound) {
                        // The pending timeout for this config is cancelled first, so no message 1
                        // fires for a record that is already gone.
                        record2.supervisor.handler.removeMessages(1, record2.config);
                        ClientSupervisor owner = record2.supervisor;
                        ConnectionTracker tracker = owner.connectionTracker;
                        Context context = owner.context;
                        tracker.unbindService(context, record2);
                        record2.bound = false;
                        // State 2 is the state in which bind() calls connect() again.
                        record2.state = 2;
                    }
                    this.supervisor.connections.remove(config2);
                }
            }
        }
        return true;
    }
}

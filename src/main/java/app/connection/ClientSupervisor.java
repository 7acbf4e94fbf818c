/*
 * Shares one service binding per ConnectionConfig among many ServiceConnection clients. On first
 * use, bind creates and connects a record. Later binds join it: a connected record (state 1)
 * delivers onServiceConnected at once, an unbound one (state 2) reconnects, and other states wait
 * for the record's own callbacks. Records live in the connections map, guarded by its own monitor,
 * which ClientMessageHandler also locks when its queued messages drop idle records or time out
 * pending binds.
 */
package app.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import handler.CallbackHandler;
import tracking.ConnectionTracker;

public final class ClientSupervisor extends AbstractSupervisor {
    @GuardedBy("connections")
    public final HashMap<ConnectionConfig, ConnectionRecord> connections = new HashMap<>();
    public final Context context;
    public volatile CallbackHandler handler;
    public final ConnectionTracker connectionTracker;
    public final long connectTimeoutMs;
    public final long reconnectDelayMs;

    @Override
    public final boolean bind(ConnectionConfig config, ServiceConnection serviceConnection, String tag, Executor executor) {
        boolean bound;
        synchronized (this.connections) {
            ConnectionRecord record = this.connections.get(config);
            if (record == null) {
                record = new ConnectionRecord(this, config);
                record.clients.put(serviceConnection, serviceConnection);
                record.connect(tag, executor);
                this.connections.put(config, record);
            } else {
                // A new client cancels any pending what-0 message for this config, which would
                // otherwise unbind the record this client now shares.
                this.handler.removeMessages(0, config);
                if (record.clients.containsKey(serviceConnection)) {
                    // Each ServiceConnection may join a record only once; binding it again throws
                    // instead of adding a duplicate entry.
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + config);
                }
                record.clients.put(serviceConnection, serviceConnection);
                if (record.state == 1) {
                    serviceConnection.onServiceConnected(record.componentName, record.binder);
                } else if (record.state == 2) {
                    record.connect(tag, executor);
                }
            }
            // Read while still holding the lock, so the result matches the record as this call
            // left it.
            bound = record.bound;
        }
        return bound;
    }

    public ClientSupervisor(Context context, Looper looper) {
        // Keeping the application context means the supervisor does not hold on to a caller's
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.handler = new CallbackHandler(looper, new ClientMessageHandler(this));
        this.connectionTracker = ConnectionTracker.getInstance();
        // 5 seconds and 5 minutes, both in milliseconds.
        this.connectTimeoutMs = 5000L;
        this.reconnectDelayMs = 300000L;
    }
}

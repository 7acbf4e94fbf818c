/*
 * Holds one binding per config and passes its callbacks on to every registered client. connect
 * moves the state to 3, binds through the supervisor's tracker and posts a delayed message 1 keyed
 * on the config. A callback from the service cancels that message, stores the binder and
 * component, notifies all clients and only then sets state 1 or 2. Both callbacks hold the lock on
 * the supervisor's connections map while they change this shared state.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * One service connection for a config, shared by its clients. State 1 is connected, 2
 * disconnected and 3 connecting.
 */
public final class ConnectionRecord implements ServiceConnection {
    public final ClientSupervisor supervisor;
    public final ConnectionConfig config;
    /**
     * The clients registered on this record; the callbacks iterate its values, so each client is
     * told once per event.
     */
    public final HashMap<ServiceConnection, ServiceConnection> clients = new HashMap<>();
    public int state = 2;
    public boolean bound;
    public ComponentName componentName;
    public IBinder binder;

    public ConnectionRecord(ClientSupervisor supervisor, ConnectionConfig config) {
        this.supervisor = supervisor;
        this.config = config;
    }

    /** Binds and posts the timeout (message 1); a refused bind goes back to state 2. */
    public final void connect(String tag, Executor executor) {
        this.state = 3;
        Intent intent = new Intent(config.action).setPackage(config.packageName);
        this.bound = supervisor.connectionTracker.bind(supervisor.context, intent, this, Context.BIND_AUTO_CREATE, executor);
        if (this.bound) {
            // The message object is this record's own config instance, and removeMessages matches
            // objects by identity, so the callbacks cancel exactly this timeout.
            supervisor.handler.sendMessageDelayed(supervisor.handler.obtainMessage(1, config), supervisor.connectTimeoutMs);
        } else {
            this.state = 2;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (supervisor.connections) {
            supervisor.handler.removeMessages(1, config);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection client : clients.values()) {
                client.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (supervisor.connections) {
            supervisor.handler.removeMessages(1, config);
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection client : clients.values()) {
                client.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}

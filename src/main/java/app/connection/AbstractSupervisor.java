package app.connection;

import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Binds a ServiceConnection to the service that a ConnectionConfig names.
 */
public abstract class AbstractSupervisor {
    /** Returns whether the connection is bound. */
    public abstract boolean bind(ConnectionConfig config, ServiceConnection serviceConnection, String tag, Executor executor);
}

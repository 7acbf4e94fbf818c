package tracking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;

import java.util.concurrent.Executor;

/**
 * Binds and unbinds service connections through the Context.
 */
public final class ConnectionTracker {
    /**
     * One stateless instance shared by all callers.
     */
    private static final ConnectionTracker INSTANCE = new ConnectionTracker();

    public static ConnectionTracker getInstance() {
        return INSTANCE;
    }

    /** Callbacks go through the executor when one is given (API 29+), else to the main thread. */
    public final boolean bind(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        // The executor overload only exists from API 29 on.
        if (executor != null && Build.VERSION.SDK_INT >= 29) {
            return context.bindService(intent, flags, executor, connection);
        }
        return context.bindService(intent, connection, flags);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        // Context.unbindService throws IllegalArgumentException for a connection that isn't bound.
        context.unbindService(connection);
    }
}

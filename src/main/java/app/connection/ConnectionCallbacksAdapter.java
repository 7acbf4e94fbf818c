/*
 * Forwards BaseClient connection callbacks unchanged to a ConnectionListener, so a listener of
 * that type can be used where BaseClient expects its own callback interface.
 */
package app.connection;

import callbacks.ConnectionListener;

public final class ConnectionCallbacksAdapter implements BaseClient.ConnectionCallbacks {
    public final ConnectionListener callbacks;

    public ConnectionCallbacksAdapter(ConnectionListener callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.callbacks.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected() {
        this.callbacks.onConnected();
    }
}

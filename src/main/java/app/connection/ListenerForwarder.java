/*
 * Adapts a FailedListener to BaseClient's failure callback by passing each ConnectionFailure
 * straight through, with no filtering or change.
 */
package app.connection;

import availability.ConnectionFailure;
import callbacks.FailedListener;

public final class ListenerForwarder implements BaseClient.FailureCallback {
    public final FailedListener listener;

    public ListenerForwarder(FailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionFailure failure) {
        this.listener.onConnectionFailed(failure);
    }
}

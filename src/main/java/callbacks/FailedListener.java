package callbacks;

import availability.ConnectionFailure;

/**
 * Told when a connection fails.
 */
public interface FailedListener {
    /**
     * Gets the failure object itself, so its errorCode can be read here.
     */
    void onConnectionFailed(ConnectionFailure failure);
}

/*
 * Declares two callback interfaces for a client connection: one told of connection and suspension,
 * one told of failure.
 */
package app.connection;

import availability.ConnectionFailure;

/**
 * The callbacks of a client connection.
 */
public abstract class BaseClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface FailureCallback {
        void onConnectionFailed(ConnectionFailure failure);
    }
}

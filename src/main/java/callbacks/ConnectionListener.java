package callbacks;

/**
 * Told when a connection is made or suspended.
 */
public interface ConnectionListener {
    void onConnected();

    /**
     * The cause is a plain int that this interface gives no meaning to.
     */
    void onConnectionSuspended(int cause);
}

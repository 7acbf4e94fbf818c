package availability;

/**
 * A failed connection with its error code.
 */
public final class ConnectionFailure {
    public final int errorCode;

    /**
     * The code is stored as given, with no range check.
     */
    public ConnectionFailure(int errorCode) {
        this.errorCode = errorCode;
    }
}

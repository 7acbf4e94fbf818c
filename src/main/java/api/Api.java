package api;

/**
 * An API that clients connect to.
 */
public final class Api {
    /**
     * What a client tells the availability check: whether to run it, and the lowest version to
     * accept.
     */
    public interface Client {
        /** Whether the services package has to be checked before connecting. */
        boolean requiresCheck();

        /** The lowest services version the client works with. */
        int getMinVersion();
    }
}

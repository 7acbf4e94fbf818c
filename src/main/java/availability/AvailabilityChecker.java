package availability;

import android.content.Context;

/**
 * Checks whether the services package is available at a minimum version.
 */
public interface AvailabilityChecker {
    /** Returns 0 when available, else an error code. */
    int checkAvailability(Context context, int minVersion);
}

package availability;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks the installed services package through the PackageManager.
 */
public final class DefaultAvailabilityChecker implements AvailabilityChecker {
    /**
     * One shared instance, since the class holds no state.
     */
    public static final DefaultAvailabilityChecker INSTANCE = new DefaultAvailabilityChecker();

    // 0: installed at minVersion or later, 1: not installed, 2: older than minVersion.
    @Override
    public final int checkAvailability(Context context, int minVersion) {
        try {
            // Flags 0 asks for no extra package details; only versionCode is read.
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}

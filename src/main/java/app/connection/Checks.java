package app.connection;

import android.text.TextUtils;

/**
 * Argument checks.
 */
public final class Checks {
    /** Returns the string, or throws IllegalArgumentException when it is null or empty. */
    public static String checkNotEmpty(String s) {
        // TextUtils.isEmpty is true for both null and "", so either one throws here.
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }
}

/*
 * Caches, per minimum version, the error code an availability check returns for a client, so
 * repeated resolves skip the checker. resolveErrorCode returns 0 at once for clients that need no
 * check and reuses a cached code. Otherwise it infers 0 from any larger cached version that
 * resolved to 0, and failing that it asks the checker and stores the result.
 */
package app.connection;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.Objects;

import api.Api;
import availability.AvailabilityChecker;
import availability.DefaultAvailabilityChecker;

public final class AvailabilityCache {
    /**
     * Checker consulted on a cache miss; it is public and not final, so it can be replaced before
     * any resolve runs.
     */
    public AvailabilityChecker availability = DefaultAvailabilityChecker.INSTANCE;
    public final SparseIntArray errorCodes;

    public final int resolveErrorCode(Context context, Api.Client client) {
        int errorCode;
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(client, "null reference");
        if (!client.requiresCheck()) {
            return 0;
        }
        int minVersion = client.getMinVersion();
        // -1 is the sentinel for no entry, so a checker result of -1 is stored but still reads as
        // a miss and is checked again next time.
        int cached = this.errorCodes.get(minVersion, -1);
        // Example: with {20: 0} cached and minVersion 12, the scan finds key 20 > 12 with code 0,
        // so 12 is stored and returned as 0 without calling the checker.
        if (cached == -1) {
            // A higher version already resolved to 0 means this one resolves to 0 as well
            int index = 0;
            while (true) {
                if (index >= this.errorCodes.size()) {
                    errorCode = -1;
                    break;
                }
                int keyAt = this.errorCodes.keyAt(index);
                if (keyAt > minVersion && this.errorCodes.get(keyAt) == 0) {
                    errorCode = 0;
                    break;
                }
                index++;
            }
            if (errorCode == -1) {
                errorCode = this.availability.checkAvailability(context, minVersion);
            }
            this.errorCodes.put(minVersion, errorCode);
            return errorCode;
        }
        return cached;
    }

    public AvailabilityCache() {
        this.errorCodes = new SparseIntArray();
    }
}

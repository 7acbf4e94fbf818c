// Stand-in for the ads SDK (no registry here serves it): the SDK's logger, writing to android.util.Log; nothing is loaded, no network.
package e3;

import android.util.Log;

public class m90 {
    public static void h(String message, Throwable error) { Log.w("Ads", message, error); }

    public static void e(String message, Throwable error) { Log.e("Ads", message, error); }
}

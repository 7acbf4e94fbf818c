// Stand-in for the ads SDK (no registry here serves it): the interstitial ad; none ever loads, and a shown one closes at once, no network.
package i2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.d_2;
import com.google.android.gms.ads.AdRequest;

public class a_2 {
    private d_2 callback;

    public static void a(Context context, String unitId, AdRequest request, d_2 loadCallback) {
        loadCallback.c(new z1.i_2());
    }

    public void b(d_2 callback) { this.callback = callback; }

    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> { if (callback != null) callback.b(); });
    }
}

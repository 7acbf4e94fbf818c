// Stand-in for the ads SDK (no registry here serves it): the native ad loader; a() loads nothing, no network.
package z1;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public class d_2 {
    public d_2(Context context, f2.v2_2 loader) {}

    public void a(AdRequest request) {}
}

// Stand-in for the ads SDK (no registry here serves it): SDK start-up; tells the listener once that it is ready, no network.
package v;

import android.content.Context;

public class d_2 {
    public static void d(Context context, d2.b_2 listener) { listener.a(); }
}

// Stand-in for the ads SDK (no registry here serves it): the native ad loader builder's factory; nothing is loaded, no network.
package f2;

import android.content.Context;

public class h_2 {
    public h_2(k_2 client, Context context, String unitId, e3.a10 adapterCreator) {}

    public d0_2 d(Context context, boolean flag) { return new d0_2(); }
}

// Stand-in for the ads SDK (no registry here serves it): the native ad loader; loadAd loads nothing, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    public AdLoader(Context context, f2.v2_2 loader) {}

    public void loadAd(AdRequest request) {}
}

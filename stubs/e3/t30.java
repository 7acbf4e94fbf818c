// Stand-in for the ads SDK (no registry here serves it): the wrapper of the native ad listener; nothing is loaded, no network.
package e3;

import com.google.android.gms.ads.nativead.NativeAd;

public class t30 {
    public t30(NativeAd.OnNativeAdLoadedListener listener) {}
}

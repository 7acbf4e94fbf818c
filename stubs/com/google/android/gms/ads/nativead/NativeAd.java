// Stand-in for the ads SDK (no registry here serves it): the native ad; OnNativeAdLoadedListener is its listener, with nothing to implement, no network.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {}
}

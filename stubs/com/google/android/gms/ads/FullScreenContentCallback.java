// Stand-in for the ads SDK (no registry here serves it): the shown ad's callback; each method does nothing unless overridden, no network.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}
}

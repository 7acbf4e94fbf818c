// Stand-in for the ads SDK (no registry here serves it): the start-up listener; nothing is loaded, no network.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

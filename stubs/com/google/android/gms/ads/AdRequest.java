// Stand-in for the ads SDK (no registry here serves it): an ad request; nothing is loaded, no network.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}

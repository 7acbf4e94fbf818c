// Stand-in for the ads SDK (no registry here serves it): what start-up reports to its listener; nothing is loaded, no network.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}

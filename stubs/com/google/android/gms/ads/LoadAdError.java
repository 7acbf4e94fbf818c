// Stand-in for the ads SDK (no registry here serves it): the ad load error; nothing is loaded, no network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {}

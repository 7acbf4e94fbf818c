// Stand-in for the ads SDK (no registry here serves it): an ad error; nothing is loaded, no network.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {}

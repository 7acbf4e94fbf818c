/*
 * Completion listener for the ads initialization in FunctionalActivity; it discards the reported
 * status, so nothing runs when initialization finishes.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Empty callback passed to the initialization call in FunctionalActivity.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus status) {
    }
}

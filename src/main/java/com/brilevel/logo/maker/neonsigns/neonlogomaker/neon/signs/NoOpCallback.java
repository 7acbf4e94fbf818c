package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import d2.b_2;

/**
 * Empty callback passed to the initialization call in FunctionalActivity.
 */
public final class NoOpCallback implements b_2 {
    /**
     * Does nothing when called.
     */
    @Override
    public final void a() {
    }
}

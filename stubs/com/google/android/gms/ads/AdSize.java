// Stand-in for AdMob's ad sizes (not rebuilt here).
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Sizeless, unlike AdMob's 320x50.
     */
    public static final AdSize BANNER = new AdSize();
}

/*
 * Stand-in for the ad service's ad size (the ad service is not rebuilt here).
 */
package com.google.android.gms.ads;

public final class e_2 {
    /** The size the banner asks for. */
    public static final e_2 g = new e_2();
}

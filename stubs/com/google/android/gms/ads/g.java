/*
 * Stand-in for the ad service's interstitial ad (the ad service is not rebuilt here). Loading makes
 * it ready; showing displays nothing, makes it not ready and tells the listener at once that the ad
 * was closed. It makes no network call.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class g {
    a_2 listener;
    boolean ready;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad for the request; it is ready afterwards. */
    public void a(b_2 request) {
        ready = true;
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether a loaded ad waits to be shown. */
    public boolean a() {
        return ready;
    }

    /** Shows the ad, which is closed at once. */
    public void b() {
        ready = false;
        if (listener != null)
            listener.a();
    }
}

/*
 * Stand-in for one of the ad service's mediation listeners (the ad service is not rebuilt here):
 * the calls the mediation adapter makes on it.
 */
package com.google.android.gms.ads.c;

import com.google.a.a.a.a_2;

public interface f {
    void a(a_2 adapter);

    void a(a_2 adapter, int errorCode);

    void b(a_2 adapter);

    void c(a_2 adapter);

    void d(a_2 adapter);

    void e(a_2 adapter);
}

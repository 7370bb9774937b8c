package com.google.a.a.a;

import com.google.android.gms.ads.c.d;
import com.google.android.gms.internal.aw;

/**
 * Forwards ad events and clicks to the mediation listener.
 */
final class b extends com.google.android.gms.ads.a_2 implements aw {
    /**
     * This a_2 is the one in this package, not the superclass of the same simple name.
     */
    final a_2 a;
    final d b;

    public b(final a_2 adView, final d listener) {
        this.a = adView;
        this.b = listener;
    }

    @Override
    public void a() {
        this.b.c(this.a);
    }

    @Override
    public void a(int i) {
        this.b.a(this.a, i);
    }

    /**
     * Calls are not matched by name: b() goes to listener a, and a() goes to c.
     */
    @Override
    public void b() {
        this.b.a(this.a);
    }

    @Override
    public void c() {
        this.b.b(this.a);
    }

    @Override
    public void d() {
        this.b.d(this.a);
    }

    @Override
    public void e() {
        this.b.e(this.a);
    }
}

package com.google.a.a.a;

import com.google.android.gms.ads.c.f;
import com.google.android.gms.internal.aw;

/**
 * Forwards ad events and clicks to the mediation listener.
 */
final class c extends com.google.android.gms.ads.a_2 implements aw {
    /**
     * Here a_2 means this package's class, not the superclass of the same simple name.
     */
    final a_2 a;
    final f b;

    public c(final a_2 adView, final f listener) {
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
     * Calls do not pair up by name: b() goes to listener a, and c() goes to b.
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

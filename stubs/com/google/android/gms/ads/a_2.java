/*
 * Stand-in for the ad service's ad listener base class (the ad service is not rebuilt here).
 * The callbacks that the app and its mediation adapters override; each does nothing.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}

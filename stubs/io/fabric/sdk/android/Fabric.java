/*
 * Stand-in for the crash reporting service's entry point (the service is not rebuilt here): it
 * takes the context and the kits and does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class Fabric {
    public static void with(Context context, Crashlytics... kits) {
    }
}

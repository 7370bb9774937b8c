/*
 * Stand-in for the crash reporting service's entry point (the service is not rebuilt here): it
 * takes the context and the kits and does nothing.
 */
package a.a.a.a;

import android.content.Context;

import com.a.a.h;

public final class f {
    public static void a(Context context, h... kits) {
    }
}

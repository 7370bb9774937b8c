/*
 * Checks that the banner and interstitial forwarders turn each ad callback into the same-named
 * mediation listener call, with the adapter first. A proxy records the calls into a shared list,
 * which the test compares after each run.
 */
package com.google.ads.mediation;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediationListenerTest {

    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        @Override
        protected Bundle zza(Bundle serverParameters, Bundle extras) {
            return extras;
        }
    };
    private final List<String> calls = new ArrayList<>();

    /** A listener that records each call as its method name and arguments. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // A call such as onAdFailedToLoad(adapter, 3) is recorded as "onAdFailedToLoad[3]".
            // Any other first argument, compared by identity, adds "?" and fails the match.
            calls.add(method.getName() + (args[0] == adapter ? "" : "?") + Arrays.asList(args).subList(1, args.length));
            // Returning null is enough because the recorded listener methods return nothing.
            return null;
        }));
    }

    private void fire(AdListener forwarder) {
        forwarder.onAdClosed();
        // The code 3 should reach the listener unchanged, giving "[3]".
        forwarder.onAdFailedToLoad(3);
        forwarder.onAdLoaded();
        forwarder.onAdOpened();
        forwarder.onAdLeftApplication();
        ((zza) forwarder).onAdClicked();
    }

    @Test
    public void eachAdCallbackReachesTheListenerMethodOfTheSameNameWithTheAdapter() {
        List<String> expected = Arrays.asList("onAdClosed[]", "onAdFailedToLoad[3]", "onAdLoaded[]", "onAdOpened[]",
                "onAdLeftApplication[]", "onAdClicked[]");
        fire(new BannerListenerForwarder(adapter, recorder(MediationBannerListener.class)));
        assertEquals(expected, calls);
        // Clearing keeps the first run's calls out of the interstitial check.
        calls.clear();
        fire(new InterstitialListenerForwarder(adapter, recorder(MediationInterstitialListener.class)));
        assertEquals(expected, calls);
    }
}

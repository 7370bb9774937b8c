/*
 * Checks the ad setup of WelcomeViewActivity with and without a network. A shadow replaces
 * InterstitialAd: loadAd marks it loaded, and show clears that flag and calls the stored
 * listener's onAdClosed at once, so showing and closing happen inside a single click. With a
 * network, opening a book shows the interstitial before the chapter screen, and the ad must then
 * be requested again; without a network, no ad objects exist.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.alnetro.fragments.ChapterFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * instrumentedPackages lets Robolectric apply the shadow to the ads library's classes.
 */
@Config(shadows = AdsTest.LoadingInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
public class AdsTest extends AppTestBase {

    /** An interstitial that is ready once requested and, when shown, is closed at once. */
    @Implements(InterstitialAd.class)
    public static class LoadingInterstitial {
        private AdListener listener;
        private boolean loaded;

        @Implementation
        protected void loadAd(AdRequest request) {
            loaded = true;
        }

        @Implementation
        protected boolean isLoaded() {
            return loaded;
        }

        @Implementation
        protected void setAdListener(AdListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void show() {
            // The flag is cleared before the callback, so only a new loadAd from the close handler
            // makes isLoaded true again.
            loaded = false;
            // show needs a listener set beforehand; the first test sets one before clicking.
            listener.onAdClosed();
        }
    }

    @Test
    public void withANetworkTheBannerIsAddedAndAnInterstitialIsShownOnTheChapterScreenThenRequestedAgain() {
        openBooks(false);
        LinearLayout adLayout = (LinearLayout) find(R.id.parentAdLayout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertTrue(adLayout.getChildAt(0) == activity.bannerAd);
        assertTrue(activity.interstitialAd.isLoaded());
        final int[] closed = {0};
        // Counts closes, then hands each one to the app's own WelcomeAdListener, which must
        // request a new ad for the last check to pass.
        final WelcomeAdListener reload = new WelcomeAdListener(activity);
        activity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
                reload.onAdClosed();
            }
        });
        click(row((android.widget.GridView) find(R.id.homePageMenuGridView), 0));
        assertTrue(shown() instanceof ChapterFragment);
        assertEquals(1, closed[0]);
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void withoutANetworkTheAdLayoutIsGoneAndNothingIsShown() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtils.isNetworkAvailable returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
        openFirstBook(false);
        assertEquals(View.GONE, find(R.id.parentAdLayout).getVisibility());
        // Without a network the interstitial is never created, yet the tap still opens the
        // chapters.
        assertNull(activity.interstitialAd);
        assertTrue(shown() instanceof ChapterFragment);
    }
}

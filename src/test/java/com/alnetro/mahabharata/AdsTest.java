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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdsTest extends AppTestBase {

    @Test
    public void withANetworkTheBannerIsAddedAndAnInterstitialIsShownOnTheChapterScreenThenRequestedAgain() {
        openBooks(false);
        LinearLayout adLayout = (LinearLayout) find(R.id.parentAdLayout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertTrue(adLayout.getChildAt(0) == activity.bannerAd);
        assertTrue(activity.interstitialAd.a());
        final int[] closed = {0};
        final WelcomeAdListener reload = new WelcomeAdListener(activity);
        activity.interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                closed[0]++;
                reload.a();
            }
        });
        click(row((android.widget.GridView) find(R.id.homePageMenuGridView), 0));
        assertTrue(shown() instanceof ChapterFragment);
        assertEquals(1, closed[0]);
        assertTrue(activity.interstitialAd.a());
    }

    @Test
    public void withoutANetworkTheAdLayoutIsGoneAndNothingIsShown() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        openFirstBook(false);
        assertEquals(View.GONE, find(R.id.parentAdLayout).getVisibility());
        assertNull(activity.interstitialAd);
        assertTrue(shown() instanceof ChapterFragment);
    }
}

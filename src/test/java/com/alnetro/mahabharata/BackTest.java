/*
 * Checks WelcomeViewActivity.onBackPressed in four situations. An open drawer closes and the book
 * grid stays. On the language choice screen, a first press only shows a toast and a second press
 * leaves. Once three seconds have passed, a press counts as a first press again. On other screens,
 * back returns to the previous screen.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import com.alnetro.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class BackTest extends AppTestBase {

    @Test
    public void closesAnOpenDrawer() {
        openBooks(false);
        activity.drawerLayout.openDrawer(Gravity.START);
        // The drawer must finish sliding before its state is checked, and again after back closes
        // it.
        animate();
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        animate();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void onTheLanguageChoiceTheFirstPressShowsTheHintAndTheSecondLeaves() {
        open();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterThreeSecondsOnePressShowsTheHintAgain() {
        open();
        activity.onBackPressed();
        // Advances the main looper's clock by three seconds, so the next press falls outside the
        // double-press window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Cleared so that the check sees only a toast raised by the next press.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void elsewhereItGoesBackAScreen() {
        openFirstBook(false);
        activity.onBackPressed();
        // Runs the queued screen change before checking which fragment is shown.
        settle();
        assertTrue(shown() instanceof HomeFragment);
        assertFalse(activity.isFinishing());
    }
}

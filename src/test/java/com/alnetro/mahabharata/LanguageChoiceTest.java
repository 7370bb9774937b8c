/*
 * Checks the first screen of the welcome activity. There a radio group picks English or Sanskrit
 * and two rows lead to the books or the favourites. While this screen shows, the drawer is locked
 * closed and the up arrow is off; leaving for the books unlocks the drawer. Clicking either row
 * stores the checked language as a lower-case word in AppState.language.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.alnetro.core.AppState;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.fragments.HomeFragment;

import org.junit.Test;

public class LanguageChoiceTest extends AppTestBase {

    @Test
    public void locksTheDrawerAndTurnsTheUpArrowOff() {
        open();
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(Gravity.START));
        assertFalse(activity.drawerToggle.isDrawerIndicatorEnabled());
        // Masking with DISPLAY_HOME_AS_UP isolates that single action bar flag from any other
        // display options that are set.
        assertFalse((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void booksOpensTheBookGridInTheCheckedLanguage() {
        open();
        click(find(R.id.gotobooks));
        assertTrue(shown() instanceof HomeFragment);
        // No radio was clicked, so the default, English, is the one stored.
        assertEquals("english", AppState.language);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(Gravity.START));
    }

    @Test
    public void favouritesOpensTheFavouritesInTheCheckedLanguage() {
        open();
        click(find(R.id.radioSanskrit));
        click(find(R.id.favlayout));
        assertTrue(shown() instanceof FavouriteFragment);
        assertEquals("sanskrit", AppState.language);
    }

    @Test
    public void rotationHidesTheBannerInLandscapeAndShowsItInPortrait() {
        open();
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // onConfigurationChanged is called directly on the shown fragment with a copied
        // configuration. The activity is not recreated, and the same banner view is checked both
        // times.
        shown().onConfigurationChanged(config);
        assertEquals(View.GONE, find(R.id.bharatmobile_layout).getVisibility());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        shown().onConfigurationChanged(config);
        assertEquals(View.VISIBLE, find(R.id.bharatmobile_layout).getVisibility());
    }
}

/*
 * Checks the welcome activity's options menu: share, rate, contact, favourites and about. choose()
 * creates the menu into a fresh RoboMenu, selects the item by id, lets pending work run, and
 * returns the next started intent. That intent is null for items that only show a dialog or a
 * fragment. getNextStartedActivity takes the intent off Robolectric's queue, so each intent is
 * read once, right after the choice that started it.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import com.alnetro.fragments.AboutFragment;
import com.alnetro.fragments.FavouriteFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends AppTestBase {

    private Intent choose(int itemId) {
        Menu menu = new RoboMenu(activity);
        // onCreateOptionsMenu must run first, or findItem would find no item for any id.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareAppSendsTheSubjectAndText() {
        open();
        // Sharing goes through a chooser. The real send intent, with the app name as subject and
        // the share body followed by the store link, is its EXTRA_INTENT.
        Intent send = choose(R.id.action_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Mahabharata", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_app_body) + " Get it at https://play.google.com/store/apps/details?id=com.alnetro.mahabharata",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePage() {
        open();
        Intent rate = choose(R.id.action_rate_app);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating views the store page through a market: URI.
        assertEquals("market://details?id=com.alnetro.mahabharata", rate.getDataString());
    }

    @Test
    public void contactShowsTheDialogWhoseButtonWritesAnEmail() {
        open();
        choose(R.id.action_contact_us);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Contact us", shadowOf(dialog).getTitle().toString());
        // The positive button starts an ACTION_SENDTO intent with a mailto address.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@example.com", mail.getDataString());

        choose(R.id.action_contact_us);
        // The negative button only closes the dialog, and the activity keeps running.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void favouritesAndAboutOpenOnceHoweverOftenTheyAreChosen() {
        open();
        // Choosing favourites twice leaves one back-stack entry, so choosing a screen already
        // shown does not stack it again. About then adds the second entry.
        choose(R.id.menu_favorites);
        choose(R.id.menu_favorites);
        assertTrue(shown() instanceof FavouriteFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        choose(R.id.action_about);
        choose(R.id.action_about);
        assertTrue(shown() instanceof AboutFragment);
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}

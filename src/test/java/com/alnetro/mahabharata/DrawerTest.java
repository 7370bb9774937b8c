/*
 * Checks the navigation drawer of the welcome activity. The up button toggles it, a book row opens
 * that book's chapters and closes it, and the home row returns to the language choice. tapBook
 * drives the drawer as a user would: it opens it, runs the animation, taps a row and runs the
 * animation again, so each check sees the drawer at rest.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.ListView;

import com.alnetro.core.AppState;
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.fragments.LanguageChoiceFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class DrawerTest extends AppTestBase {

    private void tapBook(int i) {
        // The drawer is opened first so its list rows are on screen to tap, and animate() finishes
        // the slide so isDrawerOpen reports the end state.
        activity.drawerLayout.openDrawer(Gravity.START);
        animate();
        ListView drawer = (ListView) find(R.id.list_drawermenu);
        click(row(drawer, i));
        animate();
    }

    @Test
    public void theUpButtonOpensAndClosesTheDrawer() {
        openBooks(false);
        // The same android.R.id.home item first opens and then closes the drawer, so each call
        // flips its state.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        animate();
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        animate();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void aTapOnABookOpensItsChaptersAndClosesTheDrawer() {
        openBooks(false);
        tapBook(1);
        assertTrue(shown() instanceof ChapterFragment);
        // AppState keeps the book id as a string: "2" for drawer row 1.
        assertEquals("2", AppState.bookId);
        assertEquals("Book Two", AppState.bookTitle);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void theSameBookIsReopenedOnlyWhileAChapterOrParvaIsOpenOrFavouritesAreShown() {
        openFirstBook(false);
        Fragment chapters = shown();
        // Tapping the book already shown keeps the very same fragment instance, which assertSame
        // checks by identity.
        tapBook(0);
        assertSame(chapters, shown());
        tapBook(1);
        assertEquals("2", AppState.bookId);
        assertTrue(shown() != chapters && shown() instanceof ChapterFragment);

        // After a chapter is opened, tapping its book again goes back to the chapter grid and sets
        // AppState.chapterId back to null.
        click(row((GridView) find(R.id.chapterPageMenuGridView), 0));
        tapBook(1);
        assertTrue(shown() instanceof ChapterFragment);
        assertEquals(null, AppState.chapterId);

        // showSection(6, true) opens the favourites, as FavouritesTest also shows. From there,
        // tapping a book row opens its chapters as well.
        activity.showSection(6, true);
        settle();
        tapBook(1);
        assertTrue(shown() instanceof ChapterFragment);
    }

    @Test
    public void theHomeRowGoesBackToTheLanguageChoice() {
        openFirstBook(false);
        click(find(R.id.homelayout));
        assertTrue(shown() instanceof LanguageChoiceFragment);
        // Going home resets selectedPosition to 0.
        assertEquals(0, AppState.selectedPosition);
    }
}

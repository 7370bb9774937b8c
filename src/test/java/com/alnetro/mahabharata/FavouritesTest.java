/*
 * Checks the favourites screen. A spinner picks the book, chapter or parva list in English and one
 * of two lists in Sanskrit. Each list is read from its own database table, and an empty list swaps
 * the grid for a text. The star removes an entry from its table and from the other screens'
 * in-memory lists, and a tap or share opens the entry. Most tests seed rows through FavouriteDao
 * before opening the screen. openFavourites sets the language on the choice screen first, because
 * the spinner's entries depend on it. The helpers read whatever grid and spinner are current, so
 * they work only once the screen is shown.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnetro.core.AppState;
import com.alnetro.database.FavouriteDao;
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.fragments.ParvaFragment;

import org.junit.Test;

public class FavouritesTest extends AppTestBase {

    private GridView grid() {
        return (GridView) find(R.id.favuriteMenuGridView);
    }

    private Spinner spinner() {
        return (Spinner) find(R.id.favorite_spinner);
    }

    /**
     * English is the default, so only Sanskrit needs a click, and it must come before favlayout,
     * which opens the screen in the checked language.
     */
    private void openFavourites(boolean sanskrit) {
        if (sanskrit)
            click(find(R.id.radioSanskrit));
        click(find(R.id.favlayout));
    }

    private void pick(int position) {
        // settle() runs after the selection so the list it switches to is in place before anything
        // is asserted.
        spinner().setSelection(position);
        settle();
    }

    private String text(int i, int id) {
        return ((TextView) row(grid(), i).findViewById(id)).getText().toString();
    }

    private boolean empty() {
        // Empty means both at once: the message is visible and the grid is gone, not merely an
        // adapter with zero rows.
        return find(R.id.NofavuriteNameText).getVisibility() == View.VISIBLE && grid().getVisibility() == View.GONE;
    }

    @Test
    public void theSpinnerOffersBooksChaptersAndParvasInEnglishAndBooksAndChaptersInSanskrit() {
        open();
        openFavourites(false);
        // English offers three lists, with Parvas at position 2. Sanskrit offers two, so its
        // position 1 is its last list.
        assertEquals(3, spinner().getAdapter().getCount());
        assertEquals("Parvas", spinner().getAdapter().getItem(2).toString());
        // open() starts again from the language choice so the second call can pick Sanskrit.
        open();
        openFavourites(true);
        assertEquals(2, spinner().getAdapter().getCount());
    }

    @Test
    public void eachListComesFromTheDatabase() {
        open();
        // One favourite goes into each table, so each list should show exactly one row. Position 0
        // is the book list, shown by default.
        FavouriteDao.addFavouriteBook("2");
        FavouriteDao.addFavouriteChapter("3");
        FavouriteDao.addFavouriteParva("4");
        // The Sanskrit parva with id 2 appears only in the Sanskrit spinner's position 1, under a
        // chapter-style name in the parva title view.
        FavouriteDao.addFavouriteSanskritParva("2");
        openFavourites(false);
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Book Two", text(0, R.id.menuTitleTextView));
        pick(1);
        assertEquals("Third Chapter", text(0, R.id.chaptermenuTitleTextView));
        pick(2);
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Fourth Parva", text(0, R.id.parvaTitleTextView));

        open();
        openFavourites(true);
        pick(1);
        assertEquals("Book1 - Chapter -2", text(0, R.id.parvaTitleTextView));
    }

    @Test
    public void anEmptyListShowsTheEmptyText() {
        open();
        openFavourites(false);
        assertTrue(empty());
        pick(2);
        assertTrue(empty());
    }

    @Test
    public void removingAFavouriteDeletesItsRowAndClearsTheOtherScreensMarker() {
        // The favourites are made by tapping stars on the book and chapter screens rather than
        // through the DAO. That way those screens' in-memory lists carry the markers that removal
        // must clear.
        openBooks(false);
        GridView books = (GridView) find(R.id.homePageMenuGridView);
        // Rows 0 and 2 are Book One and Book Three. Row 1 of Book One's chapters is then starred
        // as well.
        click(row(books, 0).findViewById(R.id.wishlisticonImageView));
        click(row(books, 2).findViewById(R.id.wishlisticonImageView));
        click(row(books, 0));
        click(row((GridView) find(R.id.chapterPageMenuGridView), 1).findViewById(R.id.wishlisticonImageView));
        activity.showSection(6, true);
        settle();

        // Book Three sits in row 1 of the favourites grid. Removing it leaves Book One alone,
        // nulls the favourite field of SplashActivity.books at index 2, and deletes its row from
        // the favourite table.
        click(row(grid(), 1).findViewById(R.id.wishlisticonImageView));
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Book One", text(0, R.id.menuTitleTextView));
        assertNull(SplashActivity.books.get(2).favourite);
        assertEquals(0, count("select * from favourite where book_id = 3"));
        click(row(grid(), 0).findViewById(R.id.wishlisticonImageView));
        assertTrue(empty());

        // The only chapter favourite is the one starred earlier. Removing it also clears the
        // marker on ChapterFragment.filteredChapters at index 1, where it sat on the chapter
        // screen.
        pick(1);
        click(row(grid(), 0).findViewById(R.id.wishlisticonImageView));
        assertEquals(0, count("select * from favourite_chapter"));
        assertNull(ChapterFragment.filteredChapters.get(1).favourite);
        assertTrue(empty());

        // This parva favourite is added through the DAO, since none was starred on screen.
        FavouriteDao.addFavouriteParva("2");
        pick(2);
        click(row(grid(), 0).findViewById(R.id.wishlisticonImageView));
        assertEquals(0, count("select * from favourite_parva"));
        assertTrue(empty());
    }

    @Test
    public void opensAFavouriteBookChapterAndParva() throws Exception {
        open();
        FavouriteDao.addFavouriteBook("2");
        FavouriteDao.addFavouriteChapter("4");
        FavouriteDao.addFavouriteParva("3");
        openFavourites(false);
        // A favourite book opens its chapter grid and sets AppState.bookId, just as the book grid
        // does.
        click(row(grid(), 0));
        assertTrue(shown() instanceof ChapterFragment);
        assertEquals("2", AppState.bookId);

        // Back returns to the favourites, whose spinner is then moved to the chapter list.
        activity.onBackPressed();
        settle();
        pick(1);
        // A favourite chapter opens its parva grid. For chapter 4, the first row is Fourth Parva.
        click(row(grid(), 0));
        assertTrue(shown() instanceof ParvaFragment);
        assertEquals("4", AppState.chapterId);
        assertEquals("Fourth Parva", ((TextView) row((GridView) find(R.id.parvaPageMenuGridView), 0)
                .findViewById(R.id.parvaTitleTextView)).getText().toString());
    }

    @Test
    public void aFavouriteParvaOpensItsBundledPageInEitherLanguage() {
        open();
        FavouriteDao.addFavouriteParva("3");
        FavouriteDao.addFavouriteSanskritParva("3");
        openFavourites(false);
        pick(2);
        click(row(grid(), 0));
        ViewPager pager = (ViewPager) find(R.id.parvaViewerPager);
        // instantiateItem returns the page held at the current position, so its last loaded url
        // can be read from the shadow.
        WebView page = (WebView) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // English parva 3 loads an asset named after its id. The Sanskrit favourite with id 3
        // loads Book2's first adhyaya, so the Sanskrit path is not built from the id alone.
        assertEquals("file:///android_asset/English/parva3.htm", shadowOf(page).getLastLoadedUrl());

        open();
        openFavourites(true);
        pick(1);
        click(row(grid(), 0));
        pager = (ViewPager) find(R.id.parvaViewerPager);
        page = (WebView) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals("file:///android_asset/Sanskrit/Book2/adhyaya1.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sharesAFavouriteBook() {
        open();
        FavouriteDao.addFavouriteBook("3");
        openFavourites(false);
        click(row(grid(), 0).findViewById(R.id.shareiconImageView));
        // The share intent is wrapped in a chooser, so the actual send intent is read from its
        // EXTRA_INTENT. Its text must name the shared book.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Book Three"));
    }
}

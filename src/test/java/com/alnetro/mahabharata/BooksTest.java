/*
 * Exercises the book grid through its adapter and listeners against the three bundled books:
 * listing, search filtering, clearing, the wishlist star, sharing and opening a book. Each check
 * binds a row afresh through the adapter, so titles and icons reflect the current data rather than
 * a view bound earlier. Every test starts from openBooks, which opens a new activity.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alnetro.core.AppState;
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.fragments.ParvaFragment;

import org.junit.Test;

public class BooksTest extends AppTestBase {

    private GridView grid() {
        return (GridView) find(R.id.homePageMenuGridView);
    }

    /**
     * Binds row i anew and reads its title.
     */
    private String title(int i) {
        return ((TextView) row(grid(), i).findViewById(R.id.menuTitleTextView)).getText().toString();
    }

    @Test
    public void theGridListsTheBooks() {
        openBooks(false);
        assertEquals(3, grid().getAdapter().getCount());
        assertEquals("Book Two", title(1));
        assertEquals(R.drawable.ic_wishlist_removed, iconOf(row(grid(), 1), R.id.wishlisticonImageView));
    }

    @Test
    public void searchKeepsTheMatchingBooksOnceAndABlankSearchRestoresAll() {
        openBooks(false);
        // Matching ignores case, so "tWO" leaves only Book Two.
        type(find(R.id.searchEditText), "tWO");
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Book Two", title(0));
        // "1" is the id of Book One only; "Book" is in every name, each book counted once
        type(find(R.id.searchEditText), "1");
        assertEquals("Book One", title(0));
        type(find(R.id.searchEditText), "Book");
        assertEquals(3, grid().getAdapter().getCount());
        type(find(R.id.searchEditText), "zzz");
        assertEquals(0, grid().getAdapter().getCount());
        // Whitespace-only text counts as blank and brings back all three books.
        type(find(R.id.searchEditText), "  ");
        assertEquals(3, grid().getAdapter().getCount());
    }

    @Test
    public void clearEmptiesTheSearchField() {
        openBooks(false);
        type(find(R.id.searchEditText), "two");
        // The clear icon empties the field, which triggers the blank search again.
        click(find(R.id.clearSearchImageView));
        assertEquals("", ((EditText) find(R.id.searchEditText)).getText().toString());
        assertEquals(3, grid().getAdapter().getCount());
    }

    @Test
    public void theStarAddsAndRemovesTheBooksFavourite() {
        openBooks(false);
        // The first click adds a favourite row for book id 2 and switches the icon to inserted;
        // the second click removes it. Row 1 is rebound each time, so the icon comes from the
        // book's favourite field.
        click(row(grid(), 1).findViewById(R.id.wishlisticonImageView));
        assertEquals(1, count("select * from favourite where book_id = 2"));
        assertEquals(R.drawable.ic_wishlist_inserted, iconOf(row(grid(), 1), R.id.wishlisticonImageView));
        click(row(grid(), 1).findViewById(R.id.wishlisticonImageView));
        assertEquals(0, count("select * from favourite"));
        assertEquals(R.drawable.ic_wishlist_removed, iconOf(row(grid(), 1), R.id.wishlisticonImageView));
    }

    @Test
    public void shareOpensAChooserNamingTheBook() {
        openBooks(false);
        // Row 2 is Book Three. Sharing starts a chooser wrapping a send intent whose subject is
        // "Mahabharata" and whose text contains the book name.
        click(row(grid(), 2).findViewById(R.id.shareiconImageView));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Mahabharata", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Book Three"));
    }

    @Test
    public void aTapOpensTheChaptersInEnglishAndTheSanskritChaptersInSanskrit() {
        openBooks(false);
        // In English, a tap stores the book's id and title in AppState and opens the chapter list.
        click(row(grid(), 1));
        assertTrue(shown() instanceof ChapterFragment);
        assertEquals("2", AppState.bookId);
        assertEquals("Book Two", AppState.bookTitle);

        // A new activity is opened with Sanskrit chosen, and the same tap leads to ParvaFragment
        // instead.
        openBooks(true);
        click(row(grid(), 0));
        assertTrue(shown() instanceof ParvaFragment);
        assertEquals("1", AppState.bookId);
    }
}

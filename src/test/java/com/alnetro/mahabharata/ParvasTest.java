/*
 * Checks the parva grid in both languages. In English it lists one chapter's parvas once that
 * chapter is tapped. In Sanskrit, openFirstBook(true) goes straight to it, and it lists the book's
 * chapters, named "Chapter -n", under the chapters title. The tests cover the search filter, the
 * star writing to favourite_parva or favourite_sanskrit_parva by language, and the tap that opens
 * ParvaPagerFragment.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.alnetro.core.AppState;
import com.alnetro.fragments.ParvaFragment;
import com.alnetro.fragments.ParvaPagerFragment;

import org.junit.Test;

public class ParvasTest extends AppTestBase {

    private GridView grid() {
        return (GridView) find(R.id.parvaPageMenuGridView);
    }

    private String name(int i) {
        return ((TextView) row(grid(), i).findViewById(R.id.parvaTitleTextView)).getText().toString();
    }

    /**
     * This leaves the English parva grid of chapter 1, which has two parvas.
     */
    private void openFirstChapter() {
        openFirstBook(false);
        click(row((GridView) find(R.id.chapterPageMenuGridView), 0));
    }

    @Test
    public void listsTheChaptersParvasInEnglishAndTheBooksChaptersInSanskrit() {
        openFirstChapter();
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals("Second Parva", name(1));

        openFirstBook(true);
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals("Chapter -2", name(1));
        assertEquals("Book One/ Chapters", activity.getTitle().toString());
    }

    @Test
    public void searchKeepsTheMatchingParvasAndClearRestoresAll() {
        openFirstChapter();
        // Matching ignores case. A query found in no name leaves the grid empty rather than
        // showing everything.
        type(find(R.id.searchEditText), "SECOND");
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Second Parva", name(0));
        type(find(R.id.searchEditText), "nothing");
        assertEquals(0, grid().getAdapter().getCount());
        // Clearing both empties the box and brings back both rows.
        click(find(R.id.clearSearchImageView));
        assertEquals("", ((TextView) find(R.id.searchEditText)).getText().toString());
        assertEquals(2, grid().getAdapter().getCount());

        // a favourite Sanskrit chapter matches "1" by its name and by its marker, and is kept once
        openFirstBook(true);
        click(row(grid(), 0).findViewById(R.id.wishlisticonImageView));
        type(find(R.id.searchEditText), "1");
        // Chapter -2 does not contain 1, so the single row left is the starred first chapter.
        assertEquals(1, grid().getAdapter().getCount());

        // typed before the parvas are loaded, on a first load: the loaded grid is filtered
        ParvaFragment.allParvas = null;
        // The query is typed while the tap on chapter row 0 is still loading the parvas. It must
        // still apply once they arrive.
        openFirstBook(false);
        typeWhileLoading(row((GridView) find(R.id.chapterPageMenuGridView), 0), "second");
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Second Parva", name(0));
    }

    @Test
    public void theStarAddsAndRemovesTheFavouriteInTheLanguagesTable() {
        openFirstChapter();
        click(row(grid(), 1).findViewById(R.id.wishlisticonImageView));
        // Row 1 is the parva with id 2. Its star writes that id and switches to the inserted icon.
        assertEquals(1, count("select * from favourite_parva where parva_id = 2"));
        assertEquals(R.drawable.ic_wishlist_inserted, iconOf(row(grid(), 1), R.id.wishlisticonImageView));
        click(row(grid(), 1).findViewById(R.id.wishlisticonImageView));
        assertEquals(0, count("select * from favourite_parva"));

        openFirstBook(true);
        click(row(grid(), 0).findViewById(R.id.wishlisticonImageView));
        // In Sanskrit the same star writes the first chapter, id 1, to favourite_sanskrit_parva
        // and leaves favourite_parva untouched.
        assertEquals(1, count("select * from favourite_sanskrit_parva where parva_id = 1"));
        assertEquals(0, count("select * from favourite_parva"));
        click(row(grid(), 0).findViewById(R.id.wishlisticonImageView));
        assertEquals(0, count("select * from favourite_sanskrit_parva"));
    }

    @Test
    public void aTapOpensThePager() {
        openFirstChapter();
        click(row(grid(), 1));
        assertTrue(shown() instanceof ParvaPagerFragment);
        // The tapped position and the parva's id, as a string, are stored in AppState. PagerTest
        // shows the pager opening at that position.
        assertEquals(1, AppState.parvaPosition);
        assertEquals("2", AppState.parvaId);
    }
}

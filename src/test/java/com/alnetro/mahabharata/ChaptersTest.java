/*
 * Checks the English chapter grid reached after the first book is chosen: its rows, the search
 * filter, the three-state layout button, the favourite star, and the tap that leads to the parvas.
 * Each test starts from openFirstBook(false) and reads views through grid() and name(). The
 * expected counts and names mean the first book holds three chapters, First, Second and Third
 * Chapter, with ids 1 to 3 in that order.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.alnetro.core.AppState;
import com.alnetro.core.LayoutMode;
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.fragments.ParvaFragment;

import org.junit.Test;

public class ChaptersTest extends AppTestBase {

    /**
     * The grid is looked up on each call, so each assertion sees the grid in the current layout.
     */
    private GridView grid() {
        return (GridView) find(R.id.chapterPageMenuGridView);
    }

    /**
     * The index i is a position in the adapter as it stands now, after any filter, not a chapter
     * id.
     */
    private String name(int i) {
        return ((TextView) row(grid(), i).findViewById(R.id.chaptermenuTitleTextView)).getText().toString();
    }

    @Test
    public void listsTheBooksChapters() {
        openFirstBook(false);
        assertEquals(3, grid().getAdapter().getCount());
        assertEquals("Second Chapter", name(1));
        assertEquals("Book One/ Chapters", activity.getTitle().toString());
        // This reads the first laid-out child rather than an adapter row. The positive width
        // proves the grid was measured on screen and not only bound to data.
        TextView title = (TextView) grid().getChildAt(0).findViewById(R.id.chaptermenuTitleTextView);
        assertTrue(title.getWidth() > 0);
        assertEquals("First Chapter", title.getText().toString());
    }

    @Test
    public void searchMatchesNameOrIdAndClearRestoresAll() {
        openFirstBook(false);
        // Matching ignores case, so upper-case THIRD still finds Third Chapter.
        type(find(R.id.searchEditText), "THIRD");
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Third Chapter", name(0));
        // The digit 2 occurs in no chapter name, so the one row left must match through its id.
        type(find(R.id.searchEditText), "2");
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Second Chapter", name(0));
        // A word shared by all three names keeps all three rows.
        type(find(R.id.searchEditText), "chapter");
        assertEquals(3, grid().getAdapter().getCount());
        type(find(R.id.searchEditText), "first");
        // Clearing after a narrowing query must both empty the box and restore the full list.
        click(find(R.id.clearSearchImageView));
        assertEquals("", ((TextView) find(R.id.searchEditText)).getText().toString());
        assertEquals(3, grid().getAdapter().getCount());

        // typed before the chapters are loaded, on a first load: the loaded grid is filtered
        ChapterFragment.allChapters = null;
        // openBooks lands on the book grid. The query is then typed while the tap on row 0 is
        // still loading the chapters.
        openBooks(false);
        typeWhileLoading(row((GridView) find(R.id.homePageMenuGridView), 0), "third");
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals("Third Chapter", name(0));
    }

    @Test
    public void theLayoutButtonCyclesItsThreeModes() {
        openFirstBook(false);
        // Multi-column, with two columns, is the starting mode. The icon shows the mode the next
        // click will switch to, not the current one: single column here.
        assertEquals(2, grid().getNumColumns());
        assertEquals(R.drawable.ic_single_column_grid, iconOf(activity.getWindow().getDecorView(), R.id.gridStyleImageView));
        click(find(R.id.gridStyleParent));
        // The cycle goes MULTICOLUMN, then SINGLECOLUMN, then LISTSTYLE, then back again. Both
        // single column and list style use one column, and the icon moves one step ahead each
        // time.
        assertEquals(LayoutMode.SINGLECOLUMN, AppState.layoutMode);
        assertEquals(1, grid().getNumColumns());
        assertEquals(R.drawable.ic_list_style, iconOf(activity.getWindow().getDecorView(), R.id.gridStyleImageView));
        click(find(R.id.gridStyleParent));
        assertEquals(LayoutMode.LISTSTYLE, AppState.layoutMode);
        assertEquals(1, grid().getNumColumns());
        assertEquals(R.drawable.ic_multi_column_grid, iconOf(activity.getWindow().getDecorView(), R.id.gridStyleImageView));
        click(find(R.id.gridStyleParent));
        assertEquals(LayoutMode.MULTICOLUMN, AppState.layoutMode);
        assertEquals(2, grid().getNumColumns());
    }

    @Test
    public void theStarAddsAndRemovesTheFavouriteChapter() {
        openFirstBook(false);
        // Row 2 holds the chapter with id 3, so its star writes a favourite_chapter row with
        // chapter_id 3 and switches to the inserted icon.
        click(row(grid(), 2).findViewById(R.id.wishlisticonImageView));
        assertEquals(1, count("select * from favourite_chapter where chapter_id = 3"));
        assertEquals(R.drawable.ic_wishlist_inserted, iconOf(row(grid(), 2), R.id.wishlisticonImageView));
        click(row(grid(), 2).findViewById(R.id.wishlisticonImageView));
        // A second tap on the same star removes the row. Counting the whole table proves no other
        // row was left behind.
        assertEquals(0, count("select * from favourite_chapter"));
        assertEquals(R.drawable.ic_wishlist_removed, iconOf(row(grid(), 2), R.id.wishlisticonImageView));
    }

    @Test
    public void aTapOpensTheChaptersParvas() {
        openFirstBook(false);
        click(row(grid(), 0));
        assertTrue(shown() instanceof ParvaFragment);
        // The tapped chapter's id is stored as a string. The first chapter has two parvas.
        assertEquals("1", AppState.chapterId);
        assertEquals(2, ((GridView) find(R.id.parvaPageMenuGridView)).getAdapter().getCount());
    }
}

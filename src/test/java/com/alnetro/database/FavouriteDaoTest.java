/*
 * Robolectric tests for DatabaseHelper, FavouriteDao and StringUtils.isBlank, run against the
 * database file the helper places at the app's database path. Before each test a new helper is
 * initialised and AppState.bookId and chapterId are cleared, because the chapter and parva queries
 * read those shared fields. The expected counts and names come from the bundled data: three books,
 * three chapters and two Sanskrit parvas for book 1, and two parvas for chapter 1.
 */
package com.alnetro.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import com.alnetro.core.AppState;
import com.alnetro.core.StringUtils;
import com.alnetro.model.Book;
import com.alnetro.model.Chapter;
import com.alnetro.model.Parva;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouriteDaoTest {

    private File file;

    @Before
    public void openDatabase() {
        // dataPath is set to the folder holding the file this test checks, with a trailing slash.
        file = RuntimeEnvironment.getApplication().getDatabasePath("DeviceData.db3");
        AppState.dataPath = file.getParent() + "/";
        AppState.database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        AppState.database.initialize();
        // Cleared so that no earlier choice reaches the queries that depend on the chosen book or
        // chapter.
        AppState.bookId = null;
        AppState.chapterId = null;
    }

    @Test
    public void theHelperCopiesTheBundledDatabaseWhenMissingAndKeepsAnExistingOne() {
        assertTrue(file.exists());
        assertEquals(3, FavouriteDao.getAllBooks().size());
        // A favourite written before closing must still be there after a new helper initialises
        // over the same file, which shows that an existing file is kept, not copied over.
        FavouriteDao.addFavouriteBook("1");
        AppState.database.close();
        AppState.database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        AppState.database.initialize();
        assertEquals(1, FavouriteDao.getFavouriteBooks().size());

        // a copy that fails leaves no file behind, so the next start copies again
        AppState.database.close();
        file.delete();
        // This context throws from getAssets, so the bundled data cannot be read; initialize must
        // not let the failure escape, because the test carries on after it.
        DatabaseHelper failing = new DatabaseHelper(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                throw new IllegalStateException("read error");
            }
        });
        failing.initialize();
        failing.close();
        // The failed copy must leave no partial file behind.
        assertFalse(file.exists());
        AppState.database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        AppState.database.initialize();
        assertEquals(3, FavouriteDao.getAllBooks().size());
    }

    @Test
    public void noChaptersOrParvasWhileNoBookOrChapterIsChosen() {
        // While bookId and chapterId are null, each of these queries returns an empty list instead
        // of failing.
        assertTrue(FavouriteDao.getAllChapters().isEmpty());
        assertTrue(FavouriteDao.getSanskritParvasByBook().isEmpty());
        assertTrue(FavouriteDao.getParvasByChapter().isEmpty());
        AppState.bookId = "1";
        AppState.chapterId = "1";
        assertEquals(3, FavouriteDao.getAllChapters().size());
        assertEquals(2, FavouriteDao.getSanskritParvasByBook().size());
        assertEquals(2, FavouriteDao.getParvasByChapter().size());
    }

    @Test
    public void theFavouriteMarkerFollowsAddAndRemove() {
        // Both ids must be set, or the chapter and parva lists in assertMarkers come back empty
        // and the index lookups fail.
        AppState.bookId = "1";
        AppState.chapterId = "1";
        FavouriteDao.addFavouriteBook("2");
        FavouriteDao.addFavouriteChapter("2");
        FavouriteDao.addFavouriteParva("2");
        FavouriteDao.addFavouriteSanskritParva("1");
        // After the adds, each marked row's favourite equals the id that was added, for example
        // "2" for the book at index 1.
        assertMarkers("2", "2", "2", "1");
        FavouriteDao.removeFavouriteBook("2");
        FavouriteDao.removeFavouriteChapter("2");
        FavouriteDao.removeFavouriteParva("2");
        FavouriteDao.removeFavouriteSanskritParva("1");
        assertMarkers(null, null, null, null);
    }

    /**
     * Reloads all four lists and checks one row's favourite in each: the id string when that row
     * is marked, null otherwise. Book 0 is never marked, so its null checks that marking book "2"
     * left the other rows alone.
     */
    private static void assertMarkers(String book, String chapter, String parva, String sanskritParva) {
        List<Book> books = FavouriteDao.getAllBooks();
        List<Chapter> chapters = FavouriteDao.getAllChapters();
        List<Parva> parvas = FavouriteDao.getParvasByChapter();
        List<Parva> sanskritParvas = FavouriteDao.getSanskritParvasByBook();
        assertNull(books.get(0).favourite);
        assertEquals(book, books.get(1).favourite);
        assertEquals(chapter, chapters.get(1).favourite);
        assertEquals(parva, parvas.get(1).favourite);
        assertEquals(sanskritParva, sanskritParvas.get(0).favourite);
    }

    @Test
    public void theFavouriteQueriesReturnOnlyFavourites() {
        // No favourites exist before the adds, so each list below holds only the row marked here.
        assertTrue(FavouriteDao.getFavouriteBooks().isEmpty());
        FavouriteDao.addFavouriteBook("3");
        FavouriteDao.addFavouriteChapter("5");
        FavouriteDao.addFavouriteParva("1");
        FavouriteDao.addFavouriteSanskritParva("3");
        List<Book> books = FavouriteDao.getFavouriteBooks();
        assertEquals(1, books.size());
        assertEquals("Book Three", books.get(0).name);
        List<Chapter> chapters = FavouriteDao.getFavouriteChapters();
        assertEquals(1, chapters.size());
        assertEquals("Fifth Chapter", chapters.get(0).name);
        List<Parva> parvas = FavouriteDao.getFavouriteParvas();
        assertEquals(1, parvas.size());
        assertEquals("parva1", parvas.get(0).url);
        parvas = FavouriteDao.getFavouriteSanskritParvas();
        assertEquals(1, parvas.size());
        // Sanskrit parva 3 is identified here by its parent id "2", since the check reads no name.
        assertEquals("2", parvas.get(0).parentId);
    }

    @Test
    public void blankIsNullEmptyOrWhitespace() {
        // Null, empty and whitespace-only text count as blank; text with surrounding spaces does
        // not.
        assertTrue(StringUtils.isBlank(null));
        assertTrue(StringUtils.isBlank(""));
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertTrue(!StringUtils.isBlank(" a "));
    }
}

package com.alnetro.mahabharata;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.alnetro.core.AppState;
import com.alnetro.core.LayoutMode;
import com.alnetro.database.DatabaseHelper;
import com.alnetro.database.FavouriteDao;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Opens the welcome screen the way InitThread prepares it (database copied, books loaded), without
 * the splash screen's two-second pause, and resets the app's shared state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected WelcomeViewActivity activity;
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void resetState() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        AppState.selectedPosition = -1;
        AppState.bookId = null;
        AppState.chapterId = null;
        AppState.parvaId = null;
        AppState.language = "english";
        AppState.layoutMode = LayoutMode.MULTICOLUMN;
        AppState.parvaPosition = 0;
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    protected static void initDatabase() {
        if (AppState.database != null)
            AppState.database.close();
        AppState.dataPath = RuntimeEnvironment.getApplication().getDatabasePath("DeviceData.db3").getParent() + "/";
        AppState.database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        AppState.database.initialize();
        SplashActivity.books = FavouriteDao.getAllBooks();
    }

    protected WelcomeViewActivity open() {
        initDatabase();
        activity = Robolectric.buildActivity(WelcomeViewActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the main looper's tasks one at a time for 400 ms of its clock, letting the app's loader
     * threads finish after each task, as their short queries do before the next frame on a device.
     */
    protected static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 400;
        while (true) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                try {
                    if (thread.getClass().getName().startsWith("com.alnetro."))
                        thread.join(5000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            if (!looper.isIdle())
                looper.runOneTask();
            else if (looper.getNextScheduledTaskTime().toMillis() > 0 && looper.getNextScheduledTaskTime().toMillis() <= end)
                looper.runToNextTask();
            else
                break;
        }
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Draws the window frame by frame for a second, so the drawer's slide runs to its end. */
    protected void animate() {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Opens the book grid from the language choice, in the given language. */
    protected void openBooks(boolean sanskrit) {
        open();
        if (sanskrit)
            click(find(R.id.radioSanskrit));
        click(find(R.id.gotobooks));
    }

    /** Opens the first book's chapters (English) or Sanskrit chapters. */
    protected void openFirstBook(boolean sanskrit) {
        openBooks(sanskrit);
        GridView books = (GridView) find(R.id.homePageMenuGridView);
        click(row(books, 0));
    }

    protected static int iconOf(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
        settle();
    }

    /**
     * Clicks, then types into the opened screen's search field while its loader still waits for
     * the database, as a slow first load lets a user do.
     */
    protected void typeWhileLoading(View view, String text) {
        synchronized (AppState.database) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) find(R.id.searchEditText)).setText(text);
        }
        settle();
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    protected View find(int id) {
        return activity.findViewById(id);
    }

    /** Row i of a grid or list, bound by its own adapter. */
    protected static View row(AdapterView<?> grid, int i) {
        return grid.getAdapter().getView(i, null, grid);
    }

    protected static int count(String sql) {
        Cursor cursor = AppState.database.getReadableDatabase().rawQuery(sql, null);
        int n = cursor.getCount();
        cursor.close();
        return n;
    }
}

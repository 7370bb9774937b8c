/*
 * Follows start-up from the splash screen to the welcome screen. Setting up SplashActivity
 * installs CrashHandler as the default handler. It also loads the books into the static
 * SplashActivity.books and starts WelcomeViewActivity. The test polls until the splash is
 * finishing, builds the welcome activity from the intent it started, and checks that it opens on
 * the language choice with English checked and one drawer row per book.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnetro.core.CrashHandler;
import com.alnetro.fragments.LanguageChoiceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void splashCopiesTheDatabaseLoadsTheBooksAndOpensTheWelcomeScreen() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // InitThread finishes the splash screen once it has started the welcome screen
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WelcomeViewActivity.class.getName(), next.getComponent().getClassName());
        // Three books are loaded by the time the welcome screen is started, the first named Book
        // One.
        assertEquals(3, SplashActivity.books.size());
        assertEquals("Book One", SplashActivity.books.get(0).name);

        // The welcome activity goes into the inherited activity field, which settle, shown and
        // find then use.
        activity = Robolectric.buildActivity(WelcomeViewActivity.class, next).setup().get();
        settle();
        assertTrue(shown() instanceof LanguageChoiceFragment);
        RadioGroup languages = (RadioGroup) find(R.id.radiolang);
        // The checked radio's id is looked up to read its label, and the default choice is
        // English.
        assertEquals("English", ((RadioButton) find(languages.getCheckedRadioButtonId())).getText().toString());
        ListView drawer = (ListView) find(R.id.list_drawermenu);
        // The drawer has one row per loaded book, three here, with Book Three last.
        assertEquals(3, drawer.getAdapter().getCount());
        assertEquals("Book Three", ((TextView) row(drawer, 2).findViewById(R.id.title)).getText().toString());
    }
}

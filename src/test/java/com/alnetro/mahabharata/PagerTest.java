/*
 * Checks the parva pager, a ViewPager of WebViews that load HTML bundled in the assets. In
 * English, openSecondParva reaches it through the chapter grid and then the parva grid. In
 * Sanskrit it goes straight to the parva grid, which then lists the book's chapters. Either way it
 * taps row 1. currentUrl also opens the asset, so a url naming a file missing from the assets
 * fails with an IOException instead of passing on the string alone.
 */
package com.alnetro.mahabharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.alnetro.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PagerTest extends AppTestBase {

    /** Opens the pager at parva 1 of the first book's first chapter (English) or of the first book (Sanskrit). */
    private ViewPager openSecondParva(boolean sanskrit) throws Exception {
        openFirstBook(sanskrit);
        if (!sanskrit)
            click(row((GridView) find(R.id.chapterPageMenuGridView), 0));
        click(row((GridView) find(R.id.parvaPageMenuGridView), 1));
        return (ViewPager) find(R.id.parvaViewerPager);
    }

    /** The url of the page at the pager's current item, checked to be a bundled asset. */
    private String currentUrl(ViewPager pager) throws Exception {
        // instantiateItem hands back the page the adapter holds for the current position.
        WebView page = (WebView) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        String url = shadowOf(page).getLastLoadedUrl();
        activity.getAssets().open(url.replace("file:///android_asset/", "")).close();
        return url;
    }

    @Test
    public void startsAtTheTappedParvaAndLoadsItsBundledPage() throws Exception {
        ViewPager pager = openSecondParva(false);
        // Tapping row 1 means item 1 and the second page: parva2 in English, and Book1's adhyaya2
        // in Sanskrit.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("file:///android_asset/English/parva2.htm", currentUrl(pager));

        pager = openSecondParva(true);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("file:///android_asset/Sanskrit/Book1/adhyaya2.html", currentUrl(pager));
    }

    @Test
    public void theLoadingDialogShowsWhileAPageLoads() throws Exception {
        ViewPager pager = openSecondParva(false);
        WebView page = (WebView) pager.getChildAt(0);
        // The client's callbacks are driven by hand so the dialog can be checked at both ends of a
        // load. Page start must show a LoadingDialog and page finish must hide it.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(dialog.isShowing());
    }
}

/*
 * Shows the books in a searchable grid, with two columns in portrait and three in landscape.
 * onCreateView builds the view once, seeds displayedBooks from SplashActivity.books, and starts
 * HomeLoaderThread; that thread only hops to the UI thread, where HomeUiRunnable attaches a
 * MenuGridAdapter. filterBooks replaces displayedBooks with the matches for each query and
 * redraws. The static displayedBooks and scrollPosition outlive the fragment instance, and onPause
 * and onResume save and restore the scroll.
 */
package com.alnetro.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.alnetro.mahabharata.R;
import com.alnetro.mahabharata.SplashActivity;
import com.alnetro.model.Book;
import com.alnetro.core.AppState;
import com.alnetro.core.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends android.support.v4.app.Fragment {

    /**
     * Cached inflated view, reused so setup runs only once per fragment instance.
     */
    View rootView;
    TextWatcher searchWatcher = new HomeSearchWatcher(this);
    View.OnClickListener clearClickListener = new HomeClearListener(this);
    GridView homeGrid;
    static int scrollPosition;
    /**
     * Either SplashActivity.books itself or a new list of search matches.
     */
    public static List<Book> displayedBooks;
    EditText searchEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            searchEditText = (EditText) rootView.findViewById(R.id.searchEditText);
            searchEditText.addTextChangedListener(searchWatcher);
            // Seeded before the loader starts, because HomeUiRunnable attaches the adapter only
            // when this is non-null.
            displayedBooks = SplashActivity.books;
            ImageView clear = (ImageView) rootView.findViewById(R.id.clearSearchImageView);
            clear.setOnClickListener(clearClickListener);
            homeGrid = (GridView) rootView.findViewById(R.id.homePageMenuGridView);
            homeGrid.setSaveEnabled(false);
            int orientation = getResources().getConfiguration().orientation;
            // The loader only posts to the UI thread, which cannot run the post until this method
            // returns, so the columns below are set first.
            new HomeLoaderThread(this).start();
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                homeGrid.setNumColumns(2);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                homeGrid.setNumColumns(3);
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A View can have only one parent, so the cached view is detached before being
            // returned for re-adding.
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Case-insensitive substring match on name first, then id, so each book is added at
     * most once. Example: "ADI" matches name "Adi". A blank query restores SplashActivity.books.
     */
    void filterBooks(String queryString) {

        if (!StringUtils.isBlank(queryString)) {
            List<Book> filteredBooks = new ArrayList<Book>();
            // Always filters the full SplashActivity.books, never the previous result. For
            // example, typing "a" and then "ad" searches all books both times.
            for (Book book : (List<Book>) SplashActivity.books) {
                if (!StringUtils.isBlank(book.name)
                        && book.name.toLowerCase().contains(queryString.toLowerCase())) {
                    filteredBooks.add(book);
                } else if (!StringUtils.isBlank(book.id)
                        && book.id.toLowerCase().contains(queryString.toLowerCase())) {
                    filteredBooks.add(book);
                }
            }
            // A new list each time; SplashActivity.books is never modified.
            displayedBooks = filteredBooks;
        } else {
            displayedBooks = SplashActivity.books;
        }
        // Redraws the visible cells so they reflect the new list.
        homeGrid.invalidateViews();
    }

    // restores the columns, scroll position and title when the fragment is shown again
    @Override
    public void onResume() {
        // Orientation is read again on every resume because it may have changed while another
        // section was shown.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            homeGrid.setNumColumns(2);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            homeGrid.setNumColumns(3);
        }
        homeGrid.setSelection(scrollPosition);
        super.onResume();
        // Marks section 1 as shown and clears bookId and chapterId, because no book or chapter is
        // open on the book list.
        AppState.selectedPosition = 1;
        AppState.bookId = null;
        AppState.chapterId = null;
        getActivity().setTitle(Html.fromHtml("<font color=\"#FFFFFF\"><b>Books</b></font>"));
    }

    // remembers the scroll position when the fragment is left
    @Override
    public void onPause() {
        // Saves only the first visible item, so a half-scrolled row comes back aligned to its top.
        scrollPosition = homeGrid.getFirstVisiblePosition();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            homeGrid.setNumColumns(2);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            homeGrid.setNumColumns(3);
        }
    }
}

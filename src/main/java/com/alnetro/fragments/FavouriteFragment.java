/*
 * Shows the user's favourites in one grid, switching between books, chapters and parvas through a
 * spinner. The spinner's labels come from an English or Sanskrit array chosen by
 * AppState.language. onCreateView builds the view once and starts FavouriteLoaderThread, which
 * loads favourite books and chapters into static lists and posts FavouriteUiRunnable to show the
 * books. FavouriteSpinnerListener later swaps adapters and queries parvas when they are asked for.
 * The grid and the empty-text view are static so those helper classes can reach them, and the
 * column count follows orientation: two in portrait, three in landscape.
 */
package com.alnetro.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnetro.mahabharata.R;
import com.alnetro.core.AppState;
import com.alnetro.model.Book;
import com.alnetro.model.Chapter;
import com.alnetro.model.Parva;

import java.util.List;

public class FavouriteFragment extends Fragment {

    View rootView;
    /**
     * Favourite books from the loader; the books spinner option and FavouriteUiRunnable test it
     * for emptiness.
     */
    public static List<Book> favouriteBooks;
    public static List allFavourites;
    /**
     * Favourite parvas for the current language, set by the spinner listener each time the parva
     * option is chosen.
     */
    public static List<Parva> filteredFavourites;
    public static List loadedFavourites;
    public static List loadedBooks;
    /**
     * Favourite chapters from the loader; the English chapters option tests it for emptiness.
     */
    public static List<Chapter> loadedFavouriteLists;
    public static List loadedParvas;
    /**
     * Static so FavouriteUiRunnable and showEmptyState can reach it without an instance. Each
     * first onCreateView of a new instance rebinds it to that instance's view.
     */
    static TextView emptyText;
    static GridView favouriteGrid;

    /**
     * Hides the grid and shows the no-favourites text; callers reverse it by setting both
     * visibilities back. It requires onCreateView to have run, since both views are null before
     * then.
     */
    public static void showEmptyState() {
        favouriteGrid.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    AdapterView.OnItemSelectedListener spinnerListener = new FavouriteSpinnerListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_favourite, container, false);
            favouriteGrid = (GridView) rootView.findViewById(R.id.favuriteMenuGridView);
            // The grid keeps no state of its own; its scroll position comes from the static
            // scrollPosition.
            favouriteGrid.setSaveEnabled(false);
            favouriteGrid.setNumColumns(2);
            emptyText = (TextView) rootView.findViewById(R.id.NofavuriteNameText);
            // Orientation is read here but applied after the loader starts. Any value other than
            // portrait or landscape keeps the two columns set above.
            int orientation = getResources().getConfiguration().orientation;
            Spinner spinner = (Spinner) rootView.findViewById(R.id.favorite_spinner);

            ArrayAdapter<CharSequence> adapter = null;
            // Only the exact value "english" selects the English labels; any other language
            // selects the Sanskrit array.
            if (AppState.language.equals("english")) {
                adapter = ArrayAdapter.createFromResource(getActivity(), R.array.fav_eng_array, android.R.layout.simple_spinner_item);
            } else {
                adapter = ArrayAdapter.createFromResource(getActivity(), R.array.fav_san_array, android.R.layout.simple_spinner_item);
            }

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(spinnerListener);
            // The loader only posts its UI work back to this thread, so the column count below is
            // set before FavouriteUiRunnable runs.
            new FavouriteLoaderThread(this).start();
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                favouriteGrid.setNumColumns(2);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                favouriteGrid.setNumColumns(3);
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
     * Static so the position outlives the fragment instance; onPause writes it and onResume reads
     * it.
     */
    static int scrollPosition;

    // restores the scroll position and title when the fragment is shown again
    @Override
    public void onResume() {
        favouriteGrid.setSelection(scrollPosition);
        super.onResume();
        // Marks section 6, the favourites section, as the one shown.
        AppState.selectedPosition = 6;
        getActivity().setTitle(Html.fromHtml("<font color=\"#FFFFFF\"><b>Favorite Books</b></font>"));
    }

    // remembers the scroll position when the fragment is left
    @Override
    public void onPause() {
        // Saves only the first visible item, so a half-scrolled row comes back aligned to its top.
        scrollPosition = favouriteGrid.getFirstVisiblePosition();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            favouriteGrid.setNumColumns(2);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            favouriteGrid.setNumColumns(3);
        }

    }
}

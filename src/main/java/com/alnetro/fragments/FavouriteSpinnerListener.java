/*
 * Switches FavouriteFragment's grid between favourite books, chapters and parvas when the spinner
 * selection changes. Positions mean different things per language. In English, 0 is books, 1 is
 * chapters and any other position is parvas. In any other language, 0 is books and any other
 * position is Sanskrit parvas, so chapters cannot be chosen there. Books and chapters come from
 * lists the loader filled earlier, while parvas are queried from FavouriteDao on every such
 * selection, on the UI thread. Each branch either shows the grid with a new adapter and its column
 * count, or calls showEmptyState.
 */
package com.alnetro.fragments;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.alnetro.adapter.ChapterListAdapter;
import com.alnetro.adapter.MainMenuAdapter;
import com.alnetro.adapter.ParvaListAdapter;
import com.alnetro.database.FavouriteDao;
import com.alnetro.core.AppState;

class FavouriteSpinnerListener implements AdapterView.OnItemSelectedListener {

    final FavouriteFragment favouriteFragment;

    FavouriteSpinnerListener(FavouriteFragment favouriteFragment) {
        this.favouriteFragment = favouriteFragment;
    }

    /**
     * Silences lint's API-level check for this method.
     */
    @SuppressLint("NewApi")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The language check is an exact string match; any value other than "english" takes the
        // Sanskrit branch.
        if (AppState.language.equals("english")) {
            if (position == 0) {
                if (!favouriteFragment.favouriteBooks.isEmpty()) {
                    favouriteFragment.emptyText.setVisibility(View.GONE);
                    favouriteFragment.favouriteGrid.setVisibility(View.VISIBLE);
                    favouriteFragment.favouriteGrid.setSaveEnabled(false);
                    // Two columns here regardless of orientation, replacing landscape's three
                    // until the next orientation change.
                    favouriteFragment.favouriteGrid.setNumColumns(2);
                    favouriteFragment.favouriteGrid.setAdapter(new MainMenuAdapter(favouriteFragment));
                } else {
                    favouriteFragment.showEmptyState();
                }
            } else if (position == 1) {
                if (!favouriteFragment.loadedFavouriteLists.isEmpty()) {
                    favouriteFragment.emptyText.setVisibility(View.GONE);
                    favouriteFragment.favouriteGrid.setVisibility(View.VISIBLE);
                    favouriteFragment.favouriteGrid.setSaveEnabled(false);
                    favouriteFragment.favouriteGrid.setNumColumns(2);
                    favouriteFragment.favouriteGrid.setAdapter(new ChapterListAdapter(favouriteFragment));
                } else {
                    favouriteFragment.showEmptyState();
                }
            } else {
                // Re-queried on every parva selection, so the list reflects the database at the
                // moment of choosing.
                favouriteFragment.loadedParvas = FavouriteDao.getFavouriteParvas();
                favouriteFragment.filteredFavourites = favouriteFragment.loadedParvas;
                if (!favouriteFragment.filteredFavourites.isEmpty()) {
                    favouriteFragment.emptyText.setVisibility(View.GONE);
                    favouriteFragment.favouriteGrid.setVisibility(View.VISIBLE);
                    favouriteFragment.favouriteGrid.setSaveEnabled(false);
                    // Parvas use a single column, unlike books and chapters.
                    favouriteFragment.favouriteGrid.setNumColumns(1);
                    favouriteFragment.favouriteGrid.setAdapter(new ParvaListAdapter(favouriteFragment));
                    // Shared with ParvaFragment through its static filteredList. It is assigned
                    // only when the list is non-empty, so an empty result leaves the earlier value
                    // there.
                    ParvaFragment.filteredList=favouriteFragment.filteredFavourites;
                } else {
                    favouriteFragment.showEmptyState();
                }
            }

        } else {
            if (position == 0) {
                if (!favouriteFragment.favouriteBooks.isEmpty()) {
                    favouriteFragment.emptyText.setVisibility(View.GONE);
                    favouriteFragment.favouriteGrid.setVisibility(View.VISIBLE);
                    favouriteFragment.favouriteGrid.setSaveEnabled(false);
                    favouriteFragment.favouriteGrid.setNumColumns(2);
                    favouriteFragment.favouriteGrid.setAdapter(new MainMenuAdapter(favouriteFragment));
                } else {
                    favouriteFragment.showEmptyState();
                }
            } else {
                // The Sanskrit parva query; here position 1 and above all land on this branch.
                favouriteFragment.loadedParvas = FavouriteDao.getFavouriteSanskritParvas();
                favouriteFragment.filteredFavourites = favouriteFragment.loadedParvas;
                if (!favouriteFragment.filteredFavourites.isEmpty()) {
                    favouriteFragment.emptyText.setVisibility(View.GONE);
                    favouriteFragment.favouriteGrid.setVisibility(View.VISIBLE);
                    favouriteFragment.favouriteGrid.setSaveEnabled(false);
                    favouriteFragment.favouriteGrid.setNumColumns(1);
                    favouriteFragment.favouriteGrid.setAdapter(new ParvaListAdapter(favouriteFragment));
                    // Same sharing rule as the English branch: an empty Sanskrit result leaves
                    // ParvaFragment.filteredList unchanged.
                    ParvaFragment.filteredList=favouriteFragment.filteredFavourites;
                } else {
                    favouriteFragment.showEmptyState();
                }
            }

        }
    }

    /**
     * With nothing selected, the grid keeps whatever it currently shows.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

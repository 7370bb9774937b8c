/*
 * Runs on the UI thread after FavouriteLoaderThread and shows favourite books with a new
 * MainMenuAdapter, or the empty state when there are none. It sets no column count, so the grid
 * keeps the one onCreateView chose from the orientation.
 */
package com.alnetro.fragments;

import android.view.View;

import com.alnetro.adapter.MainMenuAdapter;

class FavouriteUiRunnable implements Runnable {

    final FavouriteLoaderThread loaderThread;

    FavouriteUiRunnable(FavouriteLoaderThread loaderThread) {
        this.loaderThread = loaderThread;
    }

    @Override
    public void run() {
        if (!FavouriteFragment.favouriteBooks.isEmpty()) {
            FavouriteFragment.emptyText.setVisibility(View.GONE);
            FavouriteFragment.favouriteGrid.setVisibility(View.VISIBLE);
            FavouriteFragment.favouriteGrid.setSaveEnabled(false);
            FavouriteFragment.favouriteGrid.setAdapter(new MainMenuAdapter(loaderThread.fragment));
        } else {
            FavouriteFragment.showEmptyState();
        }
    }
}

/*
 * Background thread that reads favourite books and favourite chapters from FavouriteDao into
 * FavouriteFragment's static fields, then posts FavouriteUiRunnable to the UI thread to show the
 * books. An exception from either query, or from a null activity once the fragment has detached,
 * goes to CrashHandler, and the UI update is then skipped.
 */
package com.alnetro.fragments;

import android.app.Activity;

import com.alnetro.database.FavouriteDao;
import com.alnetro.core.CrashHandler;

class FavouriteLoaderThread extends Thread {

    final FavouriteFragment fragment;

    FavouriteLoaderThread(FavouriteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * favouriteBooks, allFavourites and loadedBooks all refer to the getFavouriteBooks()
     * result; loadedFavouriteLists holds getFavouriteChapters().
     */
    public void run() {
        try {
            FavouriteFragment.loadedBooks = FavouriteDao.getFavouriteBooks();
            FavouriteFragment.favouriteBooks = FavouriteFragment.loadedBooks;
            FavouriteFragment.allFavourites = FavouriteFragment.favouriteBooks;
            FavouriteFragment.loadedFavourites = FavouriteDao.getFavouriteChapters();
            FavouriteFragment.loadedFavouriteLists = FavouriteFragment.loadedFavourites;
            Activity activity = fragment.getActivity();
            activity.runOnUiThread(new FavouriteUiRunnable(this));
        } catch (Exception e) {
            CrashHandler.logException(e);
        }
    }
}

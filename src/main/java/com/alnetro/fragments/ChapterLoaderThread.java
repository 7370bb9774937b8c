/*
 * Background thread that reads all chapters from FavouriteDao, publishes them in ChapterFragment's
 * static lists, and hands the grid update to ChapterUiRunnable on the UI thread. Any exception,
 * including getActivity() returning null once the fragment has detached, is passed to CrashHandler
 * instead of being thrown.
 */
package com.alnetro.fragments;

import android.app.Activity;

import com.alnetro.database.FavouriteDao;
import com.alnetro.core.CrashHandler;

class ChapterLoaderThread extends Thread {

    final ChapterFragment fragment;

    ChapterLoaderThread(ChapterFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        try {
            fragment.chapters = FavouriteDao.getAllChapters();
            ChapterFragment.filteredChapters = fragment.chapters;
            ChapterFragment.allChapters = ChapterFragment.filteredChapters;
            Activity activity = fragment.getActivity();
            activity.runOnUiThread(new ChapterUiRunnable(this));
        } catch (Exception e) {
            CrashHandler.logException(e);
        }
    }
}

/*
 * Runs on the UI thread after ChapterLoaderThread has filled the static chapter lists, and
 * attaches a new ChapterGridAdapter to the fragment's grid. When filteredChapters is null it
 * leaves the grid without an adapter.
 */
package com.alnetro.fragments;

import com.alnetro.adapter.ChapterGridAdapter;

class ChapterUiRunnable implements Runnable {

    final ChapterLoaderThread loaderThread;

    ChapterUiRunnable(ChapterLoaderThread loaderThread) {
        this.loaderThread = loaderThread;
    }

    @Override
    public void run() {
        if (ChapterFragment.filteredChapters != null) {
            loaderThread.fragment.chapterGrid.setSaveEnabled(false);
            // Search text typed while the list was loading applies to the new list.
            loaderThread.fragment.filterChapters(loaderThread.fragment.searchEditText.getText().toString());
            loaderThread.fragment.chapterGrid.setAdapter(new ChapterGridAdapter(loaderThread.fragment));
        }
    }
}

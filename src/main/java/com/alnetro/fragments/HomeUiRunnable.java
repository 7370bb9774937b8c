/*
 * On the UI thread, attaches a new MenuGridAdapter to the home grid when displayedBooks is set.
 * With displayedBooks null, the grid is left without an adapter.
 */
package com.alnetro.fragments;

import com.alnetro.adapter.MenuGridAdapter;

class HomeUiRunnable implements Runnable {

    final HomeLoaderThread loaderThread;

    HomeUiRunnable(HomeLoaderThread loaderThread) {
        this.loaderThread = loaderThread;
    }

    @Override
    public void run() {
        if (HomeFragment.displayedBooks != null) {
            loaderThread.homeFragment.homeGrid.setSaveEnabled(false);
            loaderThread.homeFragment.homeGrid.setAdapter(
                    new MenuGridAdapter(
                            loaderThread.homeFragment));
        }
    }
}

/*
 * Worker thread whose only job is to post HomeUiRunnable to the UI thread. Any exception, such as
 * a null activity after the fragment detaches, goes to CrashHandler.
 */
package com.alnetro.fragments;

import android.app.Activity;

import com.alnetro.core.CrashHandler;

class HomeLoaderThread extends Thread {

    final HomeFragment homeFragment;

    HomeLoaderThread(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void run() {
        try {
            Activity activity = this.homeFragment.getActivity();
            activity.runOnUiThread(new HomeUiRunnable(this));
        } catch (Exception e) {
            CrashHandler.logException(e);
        }
    }
}

/*
 * Turns a tap on a favourite book row into navigation. The position tag picks the book in
 * FavouriteFragment.favouriteBooks, and WelcomeViewActivity is then asked for a section chosen by
 * language.
 */
package com.alnetro.adapter;

import android.view.View;

import com.alnetro.core.AppState;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

/**
 * Opens a favourite book. It stores the book's id as AppState.bookId and its name as
 * AppState.bookTitle.
 */
class MainMenuOpenListener implements View.OnClickListener {
    final MainMenuAdapter adapter;

    MainMenuOpenListener(MainMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // With a host of any other type the tap is ignored.
        if (adapter.fragment.getActivity() instanceof WelcomeViewActivity) {
            AppState.bookId = FavouriteFragment.favouriteBooks.get(position).id;
            AppState.bookTitle = FavouriteFragment.favouriteBooks.get(position).name;

            // English opens section 2 and any other language value opens section 3, and the
            // AppState fields are already set when showSection runs.
            if (AppState.language.equals("english")) {
                ((WelcomeViewActivity) adapter.fragment.getActivity())
                        .showSection(2, true);
            } else {
                ((WelcomeViewActivity) adapter.fragment.getActivity())
                        .showSection(3, true);
            }
        }
    }
}

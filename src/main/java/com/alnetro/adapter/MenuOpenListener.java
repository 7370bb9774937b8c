/*
 * Turns a tap on a MenuGridAdapter row into navigation by taking the book at the tagged position
 * in HomeFragment.displayedBooks.
 */
package com.alnetro.adapter;

import android.view.View;

import com.alnetro.core.AppState;
import com.alnetro.fragments.HomeFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

/**
 * Opens a book. It stores the book's id as AppState.bookId and its name as
 * AppState.bookTitle.
 */
class MenuOpenListener implements View.OnClickListener {
    final MenuGridAdapter adapter;

    MenuOpenListener(MenuGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // A host of any other type makes the tap a no-op.
        if (adapter.fragment.getActivity() instanceof WelcomeViewActivity) {

            AppState.bookId = HomeFragment.displayedBooks.get(position).id;
            AppState.bookTitle = HomeFragment.displayedBooks.get(position).name;
            // English goes to section 2 and every other language value goes to section 3, and
            // AppState already holds the book when showSection is called.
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

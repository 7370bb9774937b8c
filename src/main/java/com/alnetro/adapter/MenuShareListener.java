package com.alnetro.adapter;

import android.view.View;

import com.alnetro.fragments.HomeFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

class MenuShareListener implements View.OnClickListener {
    final MenuGridAdapter owner;

    MenuShareListener(MenuGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the index into HomeFragment.displayedBooks set when the row was bound.
        // Only the name is passed on for sharing.
        int clickedItemIndex = (int) view.getTag();
        ((WelcomeViewActivity) owner.fragment.getActivity()).shareBook(HomeFragment.displayedBooks.get(clickedItemIndex).name);
    }
}

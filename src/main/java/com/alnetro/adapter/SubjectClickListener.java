package com.alnetro.adapter;

import android.view.View;

import com.alnetro.fragments.HomeFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

class SubjectClickListener implements View.OnClickListener {
    final MenuGridAdapter owner;

    SubjectClickListener(MenuGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the index into HomeFragment.displayedBooks set when the row was bound.
        // Only the title is passed on for sharing.
        int clickedItemIndex = (int) view.getTag();
        ((WelcomeViewActivity) owner.fragment.c()).shareBook(HomeFragment.displayedBooks.get(clickedItemIndex).title);
    }
}

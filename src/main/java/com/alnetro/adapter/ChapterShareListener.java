package com.alnetro.adapter;

import android.view.View;

import com.alnetro.fragments.HomeFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

/**
 * Shares the book name at the tagged position of HomeFragment.displayedBooks. The cast assumes
 * the host is a WelcomeViewActivity.
 */
class ChapterShareListener implements View.OnClickListener {
    final ChapterGridAdapter adapter;

    ChapterShareListener(ChapterGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        ((WelcomeViewActivity) adapter.fragment.getActivity()).shareBook(HomeFragment.displayedBooks.get(position).name);

    }
}

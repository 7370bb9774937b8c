package com.alnetro.adapter;

import android.view.View;

import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

/**
 * Shares the name of the tapped favourite. The cast assumes the host is a
 * WelcomeViewActivity.
 */
class MainMenuShareListener implements View.OnClickListener {
    final MainMenuAdapter adapter;

    MainMenuShareListener(MainMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        ((WelcomeViewActivity) adapter.fragment.getActivity()).shareBook(FavouriteFragment.favouriteBooks.get(position).name);

    }
}

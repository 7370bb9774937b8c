/*
 * Turns a tap on a ChapterListAdapter row into navigation by reading the row position from its tag
 * and looking up the entry in FavouriteFragment.loadedFavouriteLists.
 */
package com.alnetro.adapter;

import android.view.View;

import com.alnetro.core.AppState;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

/**
 * Opens a favourite chapter. It stores the entry's id as AppState.chapterId and its name as
 * AppState.chapterTitle.
 */
class ChapterListOpenListener implements View.OnClickListener {
    final ChapterListAdapter adapter;

    ChapterListOpenListener(ChapterListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position that ChapterListAdapter.getView wrote on the row.
        int index = (Integer) v.getTag();
        // With a host of any other type the tap does nothing and AppState is left unchanged.
        if (adapter.fragment.getActivity() instanceof WelcomeViewActivity) {
            ((WelcomeViewActivity) adapter.fragment.getActivity())
                    .showSection(3, true);
            AppState.chapterId = FavouriteFragment.loadedFavouriteLists.get(index).id;
            AppState.chapterTitle = FavouriteFragment.loadedFavouriteLists.get(index).name;

        }
    }
}

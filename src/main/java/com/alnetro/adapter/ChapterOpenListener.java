/*
 * Handles taps on ChapterGridAdapter rows by looking up the chapter at the tagged position in
 * ChapterFragment.filteredChapters.
 */
package com.alnetro.adapter;

import android.view.View;

import com.alnetro.core.AppState;
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

/**
 * Opens the tapped chapter. It records the chapter's id as AppState.chapterId and its name as
 * AppState.chapterTitle.
 */
class ChapterOpenListener implements View.OnClickListener {
    final ChapterGridAdapter adapter;

    ChapterOpenListener(ChapterGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position that ChapterGridAdapter.getView wrote on the row.
        int index = (Integer) v.getTag();
        // With any other host activity the tap has no effect.
        if (adapter.fragment.getActivity() instanceof WelcomeViewActivity) {
            ((WelcomeViewActivity) adapter.fragment.getActivity())
                    .showSection(3, true);
            AppState.chapterId = ChapterFragment.filteredChapters.get(index).id;
            AppState.chapterTitle = ChapterFragment.filteredChapters.get(index).name;
        }
    }
}

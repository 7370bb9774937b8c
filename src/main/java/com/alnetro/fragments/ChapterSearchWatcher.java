/*
 * Filters the chapter list on every edit of the search field by passing the field's whole current
 * text to ChapterFragment.filterChapters. The before and after callbacks are left empty, so
 * filtering runs once per change.
 */
package com.alnetro.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the chapter grid on every change of the search text.
 */
class ChapterSearchWatcher implements TextWatcher {

    final ChapterFragment chapterFragment;

    ChapterSearchWatcher(ChapterFragment chapterFragment) {
        this.chapterFragment = chapterFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole text goes to filterChapters, not just the edited range, so each call sees the
        // full query.
        chapterFragment.filterChapters(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

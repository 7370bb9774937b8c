/*
 * Empties the chapter search field on click, but only when it holds non-blank text, so a click on
 * a blank field changes nothing.
 */
package com.alnetro.fragments;

import android.view.View;

import com.alnetro.core.StringUtils;

class SearchClearListener implements View.OnClickListener {

    final ChapterFragment chapterFragment;

    SearchClearListener(ChapterFragment chapterFragment) {
        this.chapterFragment = chapterFragment;
    }

    @Override
    public void onClick(View v) {
        if(!StringUtils.isBlank(this.chapterFragment.searchEditText.getText().toString())) {
            this.chapterFragment.searchEditText.setText("");
        }
    }
}

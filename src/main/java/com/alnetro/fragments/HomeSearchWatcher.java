/*
 * Filters the book list on every edit of the search field by passing the field's whole current
 * text to HomeFragment.filterBooks. The before and after callbacks are left empty, so filtering
 * runs once per change.
 */
package com.alnetro.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the book grid on every change of the search text.
 */
class HomeSearchWatcher implements TextWatcher {

    final HomeFragment homeFragment;

    HomeSearchWatcher(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole text goes to filterBooks, not just the edited range, so each call sees the
        // full query.
        homeFragment.filterBooks(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

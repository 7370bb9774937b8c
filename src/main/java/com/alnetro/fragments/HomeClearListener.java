/*
 * Empties the home search field on click, but only when it holds non-blank text, so a click on an
 * already blank field changes nothing.
 */
package com.alnetro.fragments;

import android.view.View;

import com.alnetro.core.StringUtils;

class HomeClearListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeClearListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        if(!StringUtils.isBlank(this.homeFragment.searchEditText.getText().toString())) {
            this.homeFragment.searchEditText.setText("");
        }
    }
}

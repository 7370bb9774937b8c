/*
 * Reacts to taps on ParvaListAdapter rows by switching a WelcomeViewActivity host to section 4 and
 * then writing AppState.
 */
package com.alnetro.adapter;

import android.view.View;

import com.alnetro.core.AppState;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

/**
 * Opens a favourite parva. It stores the row position as AppState.parvaPosition and the favourite
 * as AppState.parvaId.
 */
class ParvaOpenListener implements View.OnClickListener {
    final ParvaListAdapter adapter;

    ParvaOpenListener(ParvaListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // A host of any other type ignores the tap.
        if (adapter.fragment.getActivity() instanceof WelcomeViewActivity) {
            ((WelcomeViewActivity) adapter.fragment.getActivity())
                    .showSection(4, true);
            // The position indexes filteredFavourites, so it only points at this entry while that
            // list keeps its order.
            AppState.parvaPosition = position;
            AppState.parvaId = FavouriteFragment.filteredFavourites.get(position).favourite;

        }
    }
}

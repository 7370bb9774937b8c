/*
 * Opens the tapped parva. When the host is WelcomeViewActivity, it switches to section 4 and
 * records the tapped index and that parva's id in AppState.
 */
package com.alnetro.adapter;

import android.view.View;

import com.alnetro.core.AppState;
import com.alnetro.fragments.ParvaFragment;
import com.alnetro.mahabharata.WelcomeViewActivity;

class ParvaItemClickListener implements View.OnClickListener {
    final ParvaGridAdapter owner;

    ParvaItemClickListener(ParvaGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The tag is the position set by ParvaGridAdapter.getView.
        int clickedItemIndex = (int) view.getTag();
        // Under any other host activity, a tap does nothing.
        if (owner.fragment.getActivity() instanceof WelcomeViewActivity) {
            ((WelcomeViewActivity) owner.fragment.getActivity()).showSection(4, true);
            // parvaPosition keeps the clicked index within filteredList, and parvaId keeps that
            // entry's id.
            AppState.parvaPosition = clickedItemIndex;
            AppState.parvaId = ParvaFragment.filteredList.get(clickedItemIndex).id;
        }
    }
}

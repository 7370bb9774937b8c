/*
 * Shows the parvas as swipeable pages from a ParvaPagerAdapter, opening at the page stored in
 * AppState.parvaPosition, and records 4 in AppState.selectedPosition on each resume. Each
 * onCreateView builds a new pager and adapter, so the start page is read from AppState again every
 * time the view is created.
 */
package com.alnetro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnetro.adapter.ParvaPagerAdapter;
import com.alnetro.mahabharata.R;
import com.alnetro.core.AppState;

public class ParvaPagerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_parva_pager, container, false);
        ViewPager imagePager = (ViewPager) view.findViewById(R.id.parvaViewerPager);
        imagePager.setAdapter(new ParvaPagerAdapter(getActivity()));
        // Opens at page parvaPosition; ViewPager clamps a value outside the page range.
        imagePager.setCurrentItem(AppState.parvaPosition);
        return view;
    }

    // called when the fragment becomes visible again
    @Override
    public void onResume() {
        super.onResume();
        AppState.selectedPosition = 4;

    }

}

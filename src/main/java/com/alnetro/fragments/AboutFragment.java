/*
 * Shows the static about-us layout. Each time it resumes it records 5 in the shared
 * AppState.selectedPosition, so other code can tell that this section is the one on screen.
 */
package com.alnetro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnetro.mahabharata.R;
import com.alnetro.core.AppState;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        return view;
    }

    // called when the fragment becomes visible again
    @Override
    public void onResume() {
        super.onResume();
        AppState.selectedPosition = 5;
    }
}

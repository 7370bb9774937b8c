/*
 * Start screen where the user picks English or Sanskrit and then goes to the books or to
 * favourites. The choice is stored in AppState.language as "english" or "sanskrit", taken from the
 * checked radio button's label, both when a link is tapped and whenever the fragment pauses. Later
 * screens read the language from there. While this screen is shown, a WelcomeViewActivity host has
 * its drawer locked closed and its drawer and up indicators hidden. Unlike the other fragments,
 * the view is inflated again on every onCreateView, and the static radio group is rebound each
 * time.
 */
package com.alnetro.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnetro.mahabharata.R;
import com.alnetro.mahabharata.WelcomeViewActivity;
import com.alnetro.core.AppState;

public class LanguageChoiceFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, rebound to the newest inflated view on each onCreateView.
     */
    public static RadioGroup languageGroup;
    /**
     * The button checked at the last onPause or link click.
     */
    public static RadioButton selectedLanguageButton;
    View rootView;
    /**
     * Banner shown in portrait and hidden in landscape.
     */
    RelativeLayout bharatLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int orientation = getResources().getConfiguration().orientation;
        rootView = inflater.inflate(R.layout.language_choice_home, container, false);
        bharatLayout = (RelativeLayout) rootView.findViewById(R.id.bharatmobile_layout);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            bharatLayout.setVisibility(View.GONE);
        languageGroup = (RadioGroup) rootView.findViewById(R.id.radiolang);

        TextView booksLink = (TextView) rootView.findViewById(R.id.gotobooks);
        booksLink.setOnClickListener(this);

        RelativeLayout favLayout = (RelativeLayout) rootView.findViewById(R.id.favlayout);
        favLayout.setOnClickListener(this);

        getActivity().setTitle(Html.fromHtml("<font color=\"#FFFFFF\"><b>Mahabharata</b></font>"));
        // Only a WelcomeViewActivity host has its navigation changed; any other host keeps its
        // drawer as it is.
        if (getActivity() instanceof WelcomeViewActivity) {
            WelcomeViewActivity mainActivity = (WelcomeViewActivity) getActivity();
            // Locked closed, the drawer cannot be swiped open; with the indicators off, the start
            // screen shows no navigation affordance.
            mainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mainActivity.drawerToggle.setDrawerIndicatorEnabled(false);
            mainActivity.getActionBar().setDisplayHomeAsUpEnabled(false);
        }
        return rootView;
    }

    // called when the fragment becomes visible again
    @Override
    public void onResume() {
        super.onResume();
        AppState.selectedPosition = 0;
        // The title is reset on resume because the other sections set titles of their own.
        getActivity().setTitle(Html.fromHtml("<font color=\"#FFFFFF\"><b>Mahabharata</b></font>"));
    }

    // stores the chosen language when the fragment is left
    @Override
    public void onPause() {
        int selectedId = languageGroup.getCheckedRadioButtonId();
        selectedLanguageButton = (RadioButton) rootView.findViewById(selectedId);
        // The test is exact and case-sensitive: only the label "English" maps to "english", and
        // any other label maps to "sanskrit".
        if (selectedLanguageButton.getText().toString().equals("English"))
            AppState.language = "english";
        else
            AppState.language = "sanskrit";
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Section numbers match the selectedPosition values those fragments record: 1 for
        // HomeFragment and 6 for FavouriteFragment.
        switch (view.getId()) {
            case R.id.gotobooks:
                int selectedId = languageGroup.getCheckedRadioButtonId();
                selectedLanguageButton = (RadioButton) rootView.findViewById(selectedId);
                // The language is saved before showSection, so it is already set when the next
                // section starts, without waiting for this fragment's onPause.
                if (selectedLanguageButton.getText().toString().equals("English"))
                    AppState.language = "english";
                else
                    AppState.language = "sanskrit";

                if (getActivity() instanceof WelcomeViewActivity) {
                    WelcomeViewActivity mainActivity = (WelcomeViewActivity) getActivity();
                    mainActivity.showSection(1, true);
                }
                break;
            case R.id.favlayout:
                int selectedId1 = languageGroup.getCheckedRadioButtonId();
                selectedLanguageButton = (RadioButton) rootView.findViewById(selectedId1);
                // Same language capture as the books link, so favourites pick the spinner labels
                // for the chosen language.
                if (selectedLanguageButton.getText().toString().equals("English"))
                    AppState.language = "english";
                else
                    AppState.language = "sanskrit";

                if (getActivity() instanceof WelcomeViewActivity) {
                    WelcomeViewActivity mainActivity = (WelcomeViewActivity) getActivity();
                    mainActivity.showSection(6, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows bharatLayout and landscape hides it, as onCreateView does for the
        // orientation the view is created in.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bharatLayout.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bharatLayout.setVisibility(View.GONE);
        }
    }
}

package com.alnetro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.alnetro.core.AppState;
import com.alnetro.core.StringUtils;
import com.alnetro.mahabharata.R;
import com.alnetro.mahabharata.WelcomeViewActivity;
import com.alnetro.model.Parva;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the parva list in a grid with a search box. The view is inflated once and reused each time
 * the fragment is shown again.
 */
public class ParvaFragment extends Fragment {

	View rootView;
	/**
	 * The grid shows filteredList, while allParvas keeps the full loaded list. Both are static, so
	 * every instance shares them.
	 */
	public static List<Parva> filteredList;
	public static List allParvas;
	List parvaList;
	GridView gridView;
	static int scrollPosition;
	static String title;
	EditText searchField;
	
	TextWatcher searchTextWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			filterParvas(s.toString());
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	View.OnClickListener clearClickListener = new ClearSearchClickListener(this);
	
	/**
	 * Keeps parvas whose name or favourite contains the query, ignoring case, so "adi" matches
	 * "Adi Parva". A blank name or favourite never matches, and a blank query restores the full
	 * list. Text typed before the list is loaded waits for UpdateParvaGridRunnable to apply it.
	 */
	void filterParvas(String query) {
		if(allParvas == null)
			return;
		if(!StringUtils.isBlank(query)) {
			List matches = new ArrayList();
			for(Parva p : (List<Parva>) allParvas) {
				if((!StringUtils.isBlank(p.name) && p.name.toLowerCase().contains(query.toLowerCase())) ||
						(!StringUtils.isBlank(p.favourite) && p.favourite.toLowerCase().contains(query.toLowerCase())))
					matches.add(p);
			}
			filteredList = matches;
		}
		else
			filteredList = allParvas;
		// The adapter already set on the grid is kept; only its views are redrawn.
		gridView.invalidateViews();
	}
	
	void showInterstitialIfNeeded() {
		if(getActivity() instanceof WelcomeViewActivity)
			((WelcomeViewActivity)getActivity()).showInterstitialAd();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_parva, container, false);
			
			if(! AppState.language.equals("english"))
				showInterstitialIfNeeded();
			
			searchField = (EditText)rootView.findViewById(R.id.searchEditText);
			searchField.addTextChangedListener(searchTextWatcher);
			
			ImageView clearImageView = (ImageView)rootView.findViewById(R.id.clearSearchImageView);
			clearImageView.setOnClickListener(clearClickListener);
			
			if(AppState.language.equals("english"))
				title = AppState.bookTitle + "/ Parva";
			else
				title = AppState.bookTitle + "/ Chapters";
			
			gridView = (GridView) rootView.findViewById(R.id.parvaPageMenuGridView);
			// Saved grid state would otherwise be restored, while the scroll position is handled
			// through scrollPosition.
			gridView.setSaveEnabled(false);
			
		new LoadParvaThread(this).start();

		} else {
			// A reused view may still be attached to its old container and must be detached first,
			// or adding it again throws.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}
		return rootView;
	}
	
	@Override
	public void onResume() {
		// Always shows the full list again and restores the scroll position saved by onPause.
		filteredList = allParvas;
		gridView.setSelection(scrollPosition);
		super.onResume();
		AppState.selectedPosition = 3;
		AppState.parvaPosition = -1;
		AppState.parvaId = null;
		getActivity().setTitle(Html.fromHtml("<font color=\"#FFFFFF\"><b>" + title + "</b></font>"));        
	}
	
	@Override
	public void onPause() {
		scrollPosition = gridView.getFirstVisiblePosition();
		super.onPause();
	}
}

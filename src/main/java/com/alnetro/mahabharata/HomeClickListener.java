package com.alnetro.mahabharata;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
	final WelcomeViewActivity activity;
	
	HomeClickListener(WelcomeViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Repeats popBackStack() while i is below getBackStackEntryCount(), which is read again on every pass, then shows section
		// 0.
		for(int i = 0; i < activity.getSupportFragmentManager().getBackStackEntryCount(); i++)
			activity.getSupportFragmentManager().popBackStack();
		activity.showSection(0, false);
	}
}

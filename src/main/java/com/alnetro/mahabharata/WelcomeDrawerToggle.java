package com.alnetro.mahabharata;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Both view callbacks call invalidateOptionsMenu, so the options menu is rebuilt each time either
 * one runs.
 */
class WelcomeDrawerToggle extends	android.support.v4.app.ActionBarDrawerToggle {

	final WelcomeViewActivity activity;
	
	WelcomeDrawerToggle(WelcomeViewActivity activity, Activity host, DrawerLayout drawer, int dsaId, int oda, int cda) {
		super(host, drawer, dsaId, oda, cda);
		this.activity = activity;
		
	}
	
	@Override
    public void onDrawerClosed(View view) {
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View view) {
        activity.invalidateOptionsMenu();
    }
}

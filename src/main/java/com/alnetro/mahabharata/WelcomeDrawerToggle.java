package com.alnetro.mahabharata;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Both view callbacks call invalidateOptionsMenu, so the options menu is rebuilt each time either
 * one runs.
 */
class WelcomeDrawerToggle extends	android.support.v4.app.a_2 {

	final WelcomeViewActivity activity;
	
	WelcomeDrawerToggle(WelcomeViewActivity activity, Activity host, DrawerLayout drawer, int dsaId, int oda, int cda) {
		super(host, drawer, dsaId, oda, cda);
		this.activity = activity;
		
	}
	
	@Override
    public void a(View view) {
        activity.invalidateOptionsMenu();
    }

    @Override
    public void b(View view) {
        activity.invalidateOptionsMenu();
    }
}

package com.alnetro.mahabharata;

/**
 * Its a() callback calls loadInterstitialAd, so another interstitial is requested.
 */
class WelcomeAdListener extends com.google.android.gms.ads.a_2 {

	final WelcomeViewActivity activity;
	
	WelcomeAdListener(WelcomeViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		activity.loadInterstitialAd();
	}
}

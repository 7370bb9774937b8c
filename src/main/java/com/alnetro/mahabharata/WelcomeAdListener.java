package com.alnetro.mahabharata;

/**
 * Its onAdClosed callback calls loadInterstitialAd, so another interstitial is requested.
 */
class WelcomeAdListener extends com.google.android.gms.ads.AdListener {

	final WelcomeViewActivity activity;
	
	WelcomeAdListener(WelcomeViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}

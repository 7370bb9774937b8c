/*
 * Relays the ad library's banner callbacks to a MediationBannerListener. Each of the six
 * AdListener callbacks calls the listener method of the same name and passes the adapter as the
 * first argument, so the listener can tell which adapter raised the event. The only state is the
 * two final references set in the constructor.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

/**
 * Forwards ad events and clicks to the mediation listener.
 */
final class BannerListenerForwarder extends AdListener implements zza {
    final AbstractAdViewAdapter adapter;
    final MediationBannerListener listener;

    public BannerListenerForwarder(final AbstractAdViewAdapter adapter, final MediationBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is passed on unchanged.
        this.listener.onAdFailedToLoad(this.adapter, errorCode);
    }

    @Override
    public void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }

    @Override
    public void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

    @Override
    public void onAdLeftApplication() {
        this.listener.onAdLeftApplication(this.adapter);
    }

    @Override
    public void onAdClicked() {
        this.listener.onAdClicked(this.adapter);
    }
}

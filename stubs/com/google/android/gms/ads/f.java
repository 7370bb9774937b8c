/*
 * Stand-in for the ad service's banner view (the ad service is not rebuilt here): a plain, empty
 * View that shows no ad, takes no room and makes no network call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {

    public f(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(e_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the banner for the request. */
    public void a(b_2 request) {
    }
}

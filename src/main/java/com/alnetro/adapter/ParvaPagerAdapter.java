/*
 * Pages through ParvaFragment.filteredList, one WebView per page, each loading a bundled asset
 * file whose path depends on AppState.language. Every WebView gets its own ParvaWebViewClient,
 * which shows a loading dialog while the page loads. The ViewPager adds and removes the page views
 * through instantiateItem and destroyItem. saveState returns null, so no paging state is saved.
 */
package com.alnetro.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alnetro.core.AppState;
import com.alnetro.fragments.ParvaFragment;
import com.alnetro.mahabharata.R;

public class ParvaPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    Context context;
    /**
     * Holds only the most recently built page's WebView.
     */
    WebView webView;
    /**
     * Holds only the most recently built page's path.
     */
    String url;

    public ParvaPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ParvaFragment.filteredList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the page key.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View myImageLayout = inflater.inflate(R.layout.parva_webview, view, false);
        if (AppState.language.equals("english")) {
            url = "file:///android_asset/English/" + ParvaFragment.filteredList.get(position).url + ".htm";
        } else {
            url = "file:///android_asset/Sanskrit/Book" + ParvaFragment.filteredList.get(position).parentId + "/" + ParvaFragment.filteredList.get(position).url + ".html";
        }
        webView = (WebView) myImageLayout.findViewById(R.id.parva_wview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new ParvaWebViewClient(this));
        webView.loadUrl(url);
        view.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader) {

    }

}

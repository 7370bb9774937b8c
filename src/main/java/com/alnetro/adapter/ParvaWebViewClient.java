/*
 * Shows a LoadingDialog while a parva page loads and hides it when loading finishes. Links are
 * opened in the same WebView.
 */
package com.alnetro.adapter;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnetro.dialog.LoadingDialog;

class ParvaWebViewClient extends WebViewClient {
    LoadingDialog progressDialog;
    final ParvaPagerAdapter adapter;

    ParvaWebViewClient(ParvaPagerAdapter adapter) {
        super();
        this.adapter = adapter;
        // Each page gets its own dialog, built from the adapter's context.
        progressDialog = new LoadingDialog(adapter.context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView page, String url) {
        // The link is loaded into this same WebView instead of being handed elsewhere.
        page.loadUrl(url);
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Dismisses the dialog only if it is showing.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressDialog.show();
    }
}

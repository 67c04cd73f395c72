/*
 * Keeps every link inside the same WebView: each navigation is loaded into it and reported as
 * handled, so no other app is asked to open it.
 */
package com.pritatec.shipper.common.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页事件监听
 * 
 */
class ProgressWebViewClient extends WebViewClient
{
    ProgressWebViewClient(WebViewWithProgress owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        webView.loadUrl(url);
        return true;
    }

    final WebViewWithProgress owner;
}

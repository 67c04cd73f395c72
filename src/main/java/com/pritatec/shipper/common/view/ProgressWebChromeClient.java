/*
 * Shows the page-load progress of a WebViewWithProgress in its indicators. At 100, both the bar
 * and the loading view are hidden. Below 100, the owner's progressStyle chooses between the
 * horizontal bar, which is set to the percentage, and the loading view.
 */
package com.pritatec.shipper.common.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页事件监听
 * 
 */
class ProgressWebChromeClient extends WebChromeClient
{
    ProgressWebChromeClient(WebViewWithProgress owner)
    {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress)
    {
        super.onProgressChanged(webView, progress);
        if (progress == 100)
        {
            if (this.owner.progressBar != null)
            {
                this.owner.progressBar.setVisibility(View.GONE);
            }
            if (this.owner.loadingView != null)
            {
                this.owner.loadingView.setVisibility(View.GONE);
            }
        }
        else
        {
            // Precondition: the indicator matching progressStyle must be non-null here, since this
            // branch does not check for null.
            if (this.owner.progressStyle == WebViewWithProgress.ProgressStyle.Horizontal.ordinal())
            {
                this.owner.progressBar.setVisibility(View.VISIBLE);
                this.owner.progressBar.setProgress(progress);
            }
            else
            {
                this.owner.loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    final WebViewWithProgress owner;
}

/*
 * Stacks a full-size WebView and a horizontal progress bar pinned to the top.
 * ProgressWebChromeClient and ProgressWebViewClient are handed this layout, so they can reach the
 * package-visible bar. Callers load and configure pages through getWebView.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 带加载进度条的网页视图
 * 
 */
public class WebViewWithProgress extends FrameLayout
{
    enum ProgressStyle
    {
        Horizontal
    }

    private final WebView webView;

    ProgressBar progressBar;

    View loadingView;

    /**
     * Holds the ordinal of Horizontal, the only ProgressStyle, so it is 0.
     */
    int progressStyle = ProgressStyle.Horizontal.ordinal();

    public WebViewWithProgress(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.webView = new WebView(context);
        addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A determinate bar with max 100, which matches the 0–100 page progress a WebChromeClient
        // reports. It stays hidden until something shows it.
        this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        this.progressBar.setMax(100);
        this.progressBar.setVisibility(View.GONE);
        // Added after the WebView, so the FrameLayout draws it on top.
        addView(this.progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        this.webView.setWebChromeClient(new ProgressWebChromeClient(this));
        this.webView.setWebViewClient(new ProgressWebViewClient(this));
    }

    public WebView getWebView()
    {
        return this.webView;
    }
}

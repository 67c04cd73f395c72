/*
 * Shows an update prompt whose body is a web page loaded from the VersionInfo's show URL, sized
 * from values in AppState. The buttons are wired to UpdateClickListener and UpdateCancelListener,
 * which read this dialog's package-level context and versionInfo fields. When the update is
 * forced, the close button is hidden and the dialog cannot be cancelled, so the update button is
 * left as the only way forward.
 */
package com.pritatec.shipper.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.VersionInfo;
import com.pritatec.shipper.frame.config.AppState;

/**
 * 版本升级
 * 
 */
public class AppUpdateDialog extends Dialog
{
	/**
	 * Read directly by UpdateClickListener, which uses it to start the upgrade service.
	 */
	Context context;
	private Button updateButton;
	private Button closeButton;
	VersionInfo versionInfo;

	public AppUpdateDialog(Context context, VersionInfo currentVersionInfo) {
		super(context, R.style.dialog_style);
		this.context = context;
		this.versionInfo = currentVersionInfo;
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.view_dialog_update_app);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The window is 80% of areaLevelOne wide and 60% of areaLevelTwo high, e.g. 1080 and 1920
		// give 864 by 1152.
		lp.width = (int) (AppState.areaLevelOne * 0.8);
		lp.height = (int) (AppState.areaLevelTwo * 0.6);
		getWindow().setAttributes(lp);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		this.updateButton = ((Button) findViewById(R.id.btn_update_app));
		this.closeButton = ((Button) findViewById(R.id.btn_cancel));
		this.updateButton.setOnClickListener(new UpdateClickListener(this));
		// A value of 1 marks a forced update; together with the non-cancelable settings above,
		// this leaves no way to close the dialog.
		if (this.versionInfo.getIsForceUpdate() == 1)
			this.closeButton.setVisibility(View.GONE);

		this.closeButton.setOnClickListener(new UpdateCancelListener(this));
		// The layout's webview is a WebViewWithProgress, so the page is loaded into its inner
		// WebView.
		WebView webView = ((WebViewWithProgress) findViewById(R.id.webview)).getWebView();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.setScrollBarStyle(33554432);
		webView.loadUrl(this.versionInfo.getUpdateShowUrl());
	}
}

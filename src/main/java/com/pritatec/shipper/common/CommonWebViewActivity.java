package com.pritatec.shipper.common;

import android.os.Bundle;
import android.webkit.WebView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.view.WebViewWithProgress;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class CommonWebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_webview);
		String title = getIntent().getStringExtra("title");
		if (!StringUtil.isEmpty(title)) {
			setTitle(title);
		}
		WebView webView = ((WebViewWithProgress) findViewById(R.id.webview)).getWebView();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}

/*
 * Displays the user agreement by reading agreement.xml from assets and rendering it as HTML in a
 * TextView. If reading fails, the stack trace is printed and the view keeps its layout text.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.AreaUtil;

/**
 * 用户协议，从XML中加载
 */
public class AgreementActivity extends BaseActivity {
	/** 协议内容 */
	private TextView agreementView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		// 获取控件
		agreementView = (TextView) findViewById(R.id.tv_agreement);
		try {
			// 获取协议内容
			final String agreement = AreaUtil.readAsset(context, "agreement.xml");
			// Tags in the file format the text rather than appearing literally.
			agreementView.setText(Html.fromHtml(agreement));
		} catch (Exception e) {
			// 异常信息纪录
			e.printStackTrace();
		}
	}
}

/*
 * Shows a dialog with a title, a phone number and call and close buttons. The title falls back to
 * 联系客服 when none is given. The close button and a touch outside the dialog dismiss it.
 */
package com.pritatec.shipper.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.log.StringUtil;

public class ServicePhoneDialog extends Dialog {

	Context context;
	private String title; // 设置标题
	private String phoneNumber;
	private TextView titleText;
	private TextView phoneText;
	private Button callButton;
	private Button closeButton;
	TextView phoneShowText;

	/**
	 * Leaves the title and phone number null, so onCreate shows the default title and leaves the
	 * phone text as the layout sets it.
	 */
	public ServicePhoneDialog(Context context) {
		super(context, R.style.dialog_style);
		this.context = context;
	}

	public ServicePhoneDialog(Context context, String title, String phoneNumber) {
		super(context, R.style.dialog_style);
		this.context = context;
		this.title = title;
		this.phoneNumber = phoneNumber;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_dialog_call_service_phone);
		// 初始化控件
		titleText = (TextView) findViewById(R.id.tv_call_title);
		phoneText = (TextView) findViewById(R.id.tv_service_phone);
		phoneShowText = (TextView) findViewById(R.id.tv_service_phone_show);
		callButton = (Button) findViewById(R.id.btn_call_phone_sure);
		closeButton = (Button) findViewById(R.id.iv_not_to_call_phone);
		// 设置标题内容
		if (!StringUtil.isEmpty(title)) {
			titleText.setText(title);
		} else {
			titleText.setText("联系客服");
		}
		// An empty number leaves phoneText with the text from the layout.
		if (!StringUtil.isEmpty(phoneNumber)) {
			phoneText.setText(phoneNumber);
		}
		// Set from a string resource in both constructor cases, separately from phoneNumber.
		phoneShowText.setText(R.string.customer_service_phone);
		// 设置可取消
		setCanceledOnTouchOutside(true);
		// The call listener gets the dialog itself, so it can reach the dialog's package-private
		// fields.
		callButton.setOnClickListener(new CallPhoneClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener2(this));
	}
}

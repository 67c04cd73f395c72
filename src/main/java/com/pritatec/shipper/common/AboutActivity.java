/*
 * Shows the installed version name and offers four actions: a version check sent through UserApi,
 * a guide screen, a QR screen and a service phone dialog. The handler field is created with this
 * activity, passed to UserApi for the check, and cleared of pending messages in onDestroy.
 */
package com.pritatec.shipper.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pritatec.shipper.GuideActivity;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.ServicePhoneDialog;
import com.pritatec.shipper.frame.log.AppVersion;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
	private TextView versionView;
	private Button introduceButton;
	private Button callButton;
	private Button qrButton;
	private Button checkVersionButton;

	@SuppressLint("HandlerLeak")
	Handler handler = new AboutActivityHandler(this);

	/**
	 * 检查版本
	 */
	private void checkVersion() {
		// Sends the app's version code and the device SDK level, both as decimal strings. Any
		// exception is printed and swallowed, so a failed check shows no error here.
		try {
			int versionCode = AppVersion.getVersionCode(getApplicationContext());
			int sdkVersionCode = Integer.valueOf(Build.VERSION.SDK_INT);
			UserApi api = new UserApi(context, handler);
			api.getAppSysInfo(versionCode + "", sdkVersionCode + "");
		} catch (Exception e) {
			// 记录异常信息
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks from views with any other id do nothing.
		switch (v.getId()) {
		case R.id.btn_check_version:// 检查更新
			checkVersion();
			break;
		case R.id.btn_about_introduce:
			Intent intent = new Intent(context, GuideActivity.class);
			intent.putExtra("flag", true);
			startActivity(intent);
			break;
		case R.id.btn_qr_code:
			Intent qrIntent = new Intent(context, QrActivity.class);
			startActivity(qrIntent);
			break;
		case R.id.btn_about_call:
			new ServicePhoneDialog(context).show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_pritatec);

		// These lookups must come after setContentView, because findViewById searches the layout
		// that has just been set.
		versionView = (TextView) findViewById(R.id.tv_version_name);
		introduceButton = (Button) findViewById(R.id.btn_about_introduce);
		callButton = (Button) findViewById(R.id.btn_about_call);
		checkVersionButton = (Button) findViewById(R.id.btn_check_version);
		qrButton = (Button) findViewById(R.id.btn_qr_code);

		introduceButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		checkVersionButton.setOnClickListener(this);
		qrButton.setOnClickListener(this);
		// 设置当前的版本号
		versionView.setText("V " + AppVersion.getVersionName(getApplicationContext()));

	}

	@Override
	protected void onDestroy() {
		// Messages already queued on the handler are removed before super.onDestroy so they are
		// not handled after the activity is destroyed; passing null removes every callback and
		// message.
		try {
			// 清除消息
			handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			// 记录异常信息
			e.printStackTrace();
		}
		super.onDestroy();
	}
}

/*
 * Settings screen whose buttons all route through onClick. Phone and password changes open their
 * editors when AppState.isLoggedIn is true and LoginActivity otherwise. Clear-cache and exit first
 * ask through DialogUtil confirm dialogs, and feedback opens FeedbackActivity. About-update sends
 * the version code and SDK level to UserApi.getAppSysInfo, and the reply goes to SettingHandler.
 * onDestroy drops any handler messages still queued.
 */
package com.pritatec.shipper.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.AppVersion;
import com.pritatec.shipper.user.ChangePasswordActivity;
import com.pritatec.shipper.user.ChangePhoneActivity;
import com.pritatec.shipper.user.LoginActivity;

public class SettingActivity extends BaseActivity implements
		View.OnClickListener{

	/**
	 * 清除缓存
	 */
	private Button clearCacheButton;
	/**
	 * 意见反馈
	 */
	private Button feedbackButton;
	/**
	 * 关于更新
	 */
	private Button aboutUpdateButton;
	/**
	 * 退出应用
	 */
	private Button exitButton;
	/**
	 * 修改手机号码
	 */
	private Button changePhoneButton;
	/**
	 * 修改密码
	 */
	private Button changePasswordButton;
	/**
	 * 回调消息HANDLER
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new SettingHandler(this);

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_change_phone:
			// The login check runs at each click, so logging in elsewhere takes effect without
			// reopening this screen.
			if (AppState.isLoggedIn()) {
				startActivity(new Intent(context, ChangePhoneActivity.class));
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}
			break;
		case R.id.btn_change_password:
			if (AppState.isLoggedIn()) {
				startActivity(new Intent(context,
						ChangePasswordActivity.class));
			} else {
				startActivity(new Intent(context,
						LoginActivity.class));
			}
			break;
		case R.id.btn_clear_cache:
			DialogUtil.showConfirmDialog(context, "清空缓存", "确认要清空本地缓存图片和文件吗?",
					new CacheClearListener(this));
			break;
		case R.id.btn_feedback:
			startActivity(new Intent(context,
					FeedbackActivity.class));
			break;
		case R.id.btn_about_update:
			try {
				// Both values are sent as decimal strings, e.g. version code 12 and SDK 23 become
				// "12" and "23". An exception here skips the request and shows the user nothing.
				int versionCode = AppVersion.getVersionCode(getApplicationContext());
				int sdkVersion = Build.VERSION.SDK_INT;
				new UserApi(context, handler).getAppSysInfo(versionCode + "",
						sdkVersion + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_exit:
			DialogUtil.showConfirmDialog(context, "退出应用", "确认退出应用吗?",
					new SettingDialogListener(this));
			break;
		}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		clearCacheButton = (Button) findViewById(R.id.btn_clear_cache);
		feedbackButton = (Button) findViewById(R.id.btn_feedback);
		aboutUpdateButton = (Button) findViewById(R.id.btn_about_update);
		exitButton = (Button) findViewById(R.id.btn_exit);
		changePhoneButton = (Button) findViewById(R.id.btn_change_phone);
		changePasswordButton = (Button) findViewById(R.id.btn_change_password);
		clearCacheButton.setOnClickListener(this);
		aboutUpdateButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		changePhoneButton.setOnClickListener(this);
		changePasswordButton.setOnClickListener(this);
	}

	
	/**
	 * 退出应用: closes every screen of the app.
	 */
	void performConfirmedAction() {
		// finishAffinity finishes this activity and those below it in the current task that share
		// its affinity; it does not end the process.
		finishAffinity();
	}

	@Override
	protected void onDestroy() {
		// Removing every queued callback and message stops a late getAppSysInfo reply from being
		// handled after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}

package com.pritatec.shipper.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.frame.service.SmsObserver;

import java.util.Timer;

/**
 * 用户注册
 */
public class RegisterActivity extends BaseActivity {

	/* 手机号码 */
	EditText phoneInput;
	/* 密码 */
	EditText passwordInput;
	/* 重复密码 */
	private EditText confirmInput;
	/* 验证码 */
	EditText codeInput;
	/* 清空手机 */
	Button nameClearButton;
	/* 清空密码 */
	Button passwordClearButton;
	/* 获取验证码 */
	Button sendCodeButton;
	/* 注册按钮 */
	private Button registerButton;
	/* 用户类型 */
	private RadioGroup typeGroup;
	/* 计时器 */
	Timer timer;
	/* 定位工具类 */
	private LocationUtil locationUtil;
	/* 短信监听器 */
	private SmsObserver smsObserver;
	/* 倒计时 */
	int countdown = 60;
	/* 用户类型*/
	String userType = "1";
	/* 定位事件接收器 */
	private LocationReceiver locationReceiver = new LocationReceiver(this);
	/* 消息处理器 */
	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterHandler(this);

	/**
	 * 注册短信监听，自动提取验证码
	 */
	private void onSystemMessage() {
		// The observer writes straight into codeInput, so initViews must run before this. The new
		// Handler is bound to the main thread that called onCreate.
		smsObserver = new SmsObserver(this, new Handler(), codeInput);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// 协议
		findViewById(R.id.layout_agreement).setOnClickListener(new AgreementClickListener(this));
		nameClearButton = (Button) findViewById(R.id.btn_name_clear);
		nameClearButton.setOnClickListener(new ClearPhoneRegisterListener(this));
		phoneInput = (EditText) findViewById(R.id.et_username);
		passwordClearButton = (Button) findViewById(R.id.btn_password_clear);
		passwordClearButton.setOnClickListener(new ClearPasswordRegisterListener(this));
		passwordInput = (EditText) findViewById(R.id.et_account);
		confirmInput = (EditText) findViewById(R.id.et_account_confirm);
		codeInput = (EditText) findViewById(R.id.et_code);
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
		sendCodeButton = (Button) findViewById(R.id.btn_get_auth_code);
		registerButton = (Button) findViewById(R.id.btn_register);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
		typeGroup = (RadioGroup) findViewById(R.id.rg_type);
		typeGroup.setOnCheckedChangeListener(new UserTypeCheckListener(this));

	}

	/**
	 * 验证注册输入
	 * 
	 * @return boolean
	 */
	final boolean isInputValid() {
		boolean checkResult = false;
		// Phone and password are trimmed before every check. After trimming, the password must be
		// 6 to 16 characters long, both limits included. For example, "  12345 " trims to 5
		// characters and is rejected as too short.
		if (StringUtil.isEmpty(phoneInput.getText().toString().trim())) {
			ToastUtil.showShort(context, "请输入手机号码");
			phoneInput.setText("");
			return checkResult;
		}
		if (!StringUtil.isPhoneNumber(phoneInput.getText().toString().trim())) {
			ToastUtil.showShort(context, "请输入正确格式的手机号码");
			return checkResult;
		}
		if (StringUtil.isEmpty(passwordInput.getText().toString().trim())) {
			ToastUtil.showShort(context, "请输入6到16位非空格密码");
			passwordInput.setText("");
			return checkResult;
		}
		if (passwordInput.getText().toString().trim().length() < 6) {
			ToastUtil.showShort(context, "输入的密码长度太短,请重新输入");
			return checkResult;
		}
		if (passwordInput.getText().toString().trim().length() > 16) {
			ToastUtil.showShort(context, "输入的密码长度太长,请重新输入");
			return checkResult;
		}
		if (!passwordInput.getText().toString().trim().equals(confirmInput.getText().toString().trim())) {
			ToastUtil.showShort(context, "两次输入的密码不一致,请重新输入");
			return checkResult;
		}
		// The code is only checked for being non-empty here. It is not checked for length.
		if (StringUtil.isEmpty(codeInput.getText().toString().trim())) {
			ToastUtil.showShort(context, "请输入验证码");
			return checkResult;
		}
		checkResult = true;
		return checkResult;
	}

	/**
	 * @see android.app.Activity#onActivityResult(int, int,android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child screen that returns 501 is passed up the same way as in the login screen,
		// closing this screen with 501.
		switch (resultCode) {
			case 501:
				setResult(501);
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// Views must be bound before onSystemMessage, because the SMS observer needs codeInput.
		initViews();
		locationUtil = LocationUtil.getInstance();
		// The listener is added before the location request so that the first location is not
		// missed. It is removed in onDestroy.
		locationUtil.addListener(locationReceiver);
		locationUtil.requestLocation();
		onSystemMessage();
	}

	/**
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// Stops the countdown timer so it cannot keep ticking against a destroyed screen.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		getContentResolver().unregisterContentObserver(smsObserver);
		locationUtil.removeListener(locationReceiver);
		super.onDestroy();
	}

}

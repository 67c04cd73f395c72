package com.pritatec.shipper.user;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.frame.service.PhoneReceiver;
import com.pritatec.shipper.frame.service.SmsListener;
import com.pritatec.shipper.frame.service.SmsObserver;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.Timer;

/**
 * 找回密码
 */
public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener, SmsListener {

	/**
	 * Both steps share one screen. The first layout gets and checks the verification code, and the
	 * second sets the new password. The back button switches between them.
	 */
	View getCaptchaLayout;
	View setPasswordLayout;

	// 获取校验码
	private EditText phoneInput;
	private EditText codeInput;
	Button nameClearButton;
	Button sendCodeButton;
	private Button nextStepButton;

	// 设置新密码
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	Button newPasswordClearButton;
	Button confirmPasswordClearButton;
	private Button submitButton;

	/* 计时器 */
	Timer timer;
	/* 短信监听器 */
	private SmsObserver smsObserver;
	/* 倒计时 */
	int countdown = 60;

	/* 处理器 */
	@SuppressLint("HandlerLeak")
	Handler handler = new RetrievePasswordHandler(this);

	/**
	 * 注册短信监听，自动提取验证码
	 */
	private void onSystemMessage() {
		// This is called last in onCreate, after codeInput is bound, because the observer fills
		// that field.
		smsObserver = new SmsObserver(this, new Handler(), codeInput);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}

	/**
	 * 校验验证码并跳到下一步
	 */
	private void checkCodeAndNext() {
		// Any exception during checking is printed and swallowed, so the screen stays on the first
		// step.
		try {
			String phoneNo = phoneInput.getText().toString().trim();
			if (StringUtil.isEmpty(phoneNo)) {
				ToastUtil.showShort(context, "请输入手机号码");
				return;
			}
			if (!StringUtil.isPhoneNumber(phoneNo)) {
				ToastUtil.showShort(context, "请输入正确格式的手机号码");
				return;
			}
			String code = codeInput.getText().toString().trim();
			if (StringUtil.isEmpty(code)) {
				ToastUtil.showShort(context, "请输入验证码");
				return;
			}
			// The code must be exactly 6 characters after trimming. For example, "12345" and
			// "1234567" are both rejected.
			if (code.length() < 6 || code.length() > 6) {
				ToastUtil.showShort(context, "请输入正确的验证码");
				return;
			}
			// The dialog is shown before the request is sent. The result of the check comes back
			// through the handler.
			ProgressDialogUtil.showDialogWithMessage(context, "检查验证码...");
			/* 提交Capthca到服务器进行验证 */
			new UserPresenter(context, handler).requestCheckCaptcha(phoneNo, code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交新密码
	 */
	private void resetPassword() {
		// The password is not trimmed here, unlike on registration, so spaces count toward its
		// length. For example, " 12345" is 6 characters long and passes.
		if (StringUtil.isEmpty(passwordInput.getText().toString())) {
			ToastUtil.showShort(context, "请输入6到16位非空格密码");
			passwordInput.setText("");
			return;
		}
		if (passwordInput.getText().toString().length() < 6) {
			ToastUtil.showShort(context, "输入的密码长度太短,请重新输入");
			return;
		}
		if (passwordInput.getText().toString().length() > 16) {
			ToastUtil.showShort(context, "输入的密码长度太长,请重新输入");
			return;
		}
		// When the two passwords do not match, only the confirm field is cleared, and the first
		// entry is kept.
		if (!StringUtil.isEqual(passwordInput.getText().toString(), confirmPasswordInput.getText().toString())) {
			ToastUtil.showShort(context, "密码不一致,请重新输入");
			confirmPasswordInput.setText("");
			return;
		}
		// The untrimmed phone text is sent along with the new password.
		ProgressDialogUtil.showDialogWithMessage(context, "正在重置密码...");
		/* 提交重置密码请求到服务器 */
		new UserPresenter(context, handler).requestResetPassword(phoneInput.getText().toString(), passwordInput.getText().toString());
	}

	/**
	 * 添加文本输入监听器
	 */
	private void addTextWatchers() {
		phoneInput.addTextChangedListener(new ForgotPasswordTextWatcher(this));
		passwordInput.addTextChangedListener(new ResetPasswordTextWatcher(this));
		confirmPasswordInput.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
	}

	/**
	 * @see com.pritatec.shipper.frame.service.SmsListener#onCodeReceived(String)
	 */
	@Override
	public void onCodeReceived(String text) {
		// This is a second path for filling the code, called through PhoneReceiver alongside the
		// SMS observer. The last one to arrive wins.
		codeInput.setText(text);
	}

	/**
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// isShown is true only if the view and all of its parents are visible.
		if (setPasswordLayout.isShown()) {
			setPasswordLayout.setVisibility(View.GONE);
			getCaptchaLayout.setVisibility(View.VISIBLE);
		} else {
			this.finish();
		}
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 设置重置密码
			case R.id.set_new_psd_request:
				resetPassword();
				break;
			// 清空确认密码
			case R.id.btn_password_clear2:
				confirmPasswordInput.setText("");
				break;
			// 清空新密码
			case R.id.btn_password_clear1:
				passwordInput.setText("");
				break;
			// 获取验证码
			case R.id.btn_get_auth_code:
				new UserPresenter(context, handler).requestCaptcha(phoneInput.getText().toString(), "1");
				// Message 1999 is posted right away, without waiting for the reply to the captcha
				// request.
				handler.sendEmptyMessage(1999);
				break;
			// 清空手机号
			case R.id.btn_name_clear:
				phoneInput.setText("");
				break;
			// 下一步
			case R.id.btn_next_step:
				checkCodeAndNext();
				break;
		}
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_passwod);
		getCaptchaLayout = (View) findViewById(R.id.layout_get_captcha);
		setPasswordLayout = (View) findViewById(R.id.layout_set_new_password);
		phoneInput = (EditText) findViewById(R.id.et_username);
		codeInput = (EditText) findViewById(R.id.et_code);
		nameClearButton = (Button) findViewById(R.id.btn_name_clear);
		sendCodeButton = (Button) findViewById(R.id.btn_get_auth_code);
		nextStepButton = (Button) findViewById(R.id.btn_next_step);
		nameClearButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		nextStepButton.setOnClickListener(this);
		passwordInput = (EditText) findViewById(R.id.et_account1);
		confirmPasswordInput = (EditText) findViewById(R.id.et_account2);
		newPasswordClearButton = (Button) findViewById(R.id.btn_password_clear1);
		confirmPasswordClearButton = (Button) findViewById(R.id.btn_password_clear2);
		submitButton = (Button) findViewById(R.id.set_new_psd_request);
		newPasswordClearButton.setOnClickListener(this);
		confirmPasswordClearButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		addTextWatchers();
		// This runs after every field is bound, because the observer needs codeInput.
		onSystemMessage();
	}

	/**
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		getContentResolver().unregisterContentObserver(smsObserver);
		// The activity is added to the listeners on each resume and removed only here. That means
		// it keeps receiving codes while it is paused.
		PhoneReceiver.smsListeners.remove(this);
		super.onDestroy();
	}

	/**
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		PhoneReceiver.smsListeners.add(this);
		super.onResume();
	}

}

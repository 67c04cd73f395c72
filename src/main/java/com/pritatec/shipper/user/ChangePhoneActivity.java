/*
 * Changes the account phone number in two steps. The password is first confirmed through
 * UserPresenter. The new number is then checked for format and against the current user's number,
 * and sent with a six-character code to requestCheckCaptcha; the get-code button first sends the
 * number to requestCheckRegisterPhone. An SmsObserver on the SMS content provider is given the
 * code field, and onDestroy unregisters it and cancels any countdown timer. All requests share one
 * handler.
 */
package com.pritatec.shipper.user;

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
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.frame.service.SmsObserver;
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.Timer;

// 修改手机号
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

	View verifyPasswordLayout, setNewPhoneLayout;

	private EditText passwordInput;

	Button clearPasswordButton;

	private Button nextStepButton;// 下一步按钮

	EditText phoneInput;

	private EditText codeInput;

	Button clearPhoneButton;

	Button getCodeButton;

	private Button changePhoneButton;

	/**
	 * Package-private, so code in this package outside this class may assign it; onDestroy cancels
	 * it if it is still set.
	 */
	Timer countDownTimer;// 验证码倒数

	private SmsObserver smsObserver;// 短信内容监听器

	/**
	 * Starts as an empty string and is overwritten both by the get-code button and by changePhone,
	 * so it holds the number most recently read by either path.
	 */
	String phone = "";// 用户手机号码

	int countdown = 60;

	// 验证码handler
	Handler handler = new ChangePhoneHandler(this);

	// 短信接入
	private void onSystemMessage() {
		smsObserver = new SmsObserver(this, new Handler(), codeInput);// 得到验证码
		// 注册短信变化监听
		getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
	}

	// 验证密码
	private void verifyPassword() {
		if (StringUtil.isEmpty(passwordInput.getText().toString())) {
			ToastUtil.showShort(context, "请输入密码");
			passwordInput.setText(""); // 清空密码
		} else {
			ProgressDialogUtil.showDialogWithMessage(context,
					"正在验证密码...");
			// 验证密码
			new UserPresenter(context, handler).requestConfirmUserInfo(
					passwordInput.getText().toString().trim());
		}
	}

	// 更换手机号
	private void changePhone() {
		try {
			phone = phoneInput.getText().toString().trim();// 手机号码
			if (StringUtil.isEmpty(phone)) {
				ToastUtil.showShort(context, "请输入手机号码");
			} else if (!StringUtil.isMobileNumber(phone)) {
				ToastUtil.showShort(context, "请输入正确格式的手机号码");
			} else {
				// If AppState.currentUser is null, getUserPhone throws a NullPointerException that
				// the catch below only prints, so the user sees no message.
				UserInfo user = AppState.currentUser;
				// 判断新手机号是否一致
				if (StringUtil.isEqual(phone, user.getUserPhone())) {
					ToastUtil.showShort(context, "请输入和当前用户不同的手机号码");
				}
				// 新手机号与当前不同
				else {
					// 读取验证码
					String code = codeInput.getText().toString().trim();
					if (StringUtil.isEmpty(code)) {
						ToastUtil.showShort(context, "请输入验证码");
					} else if (code.length() < 6 || code.length() > 6) {
						ToastUtil.showShort(context, "请输入正确的验证码");
					} else if (StringUtil
							.isEmpty(codeInput.getText().toString().trim())) {
						ToastUtil.showShort(context, "请输入验证码");
					} else {
						// 确认手机号，验证短信
						ProgressDialogUtil.showDialogWithMessage(
								context, "检查验证码...");
						// Sends the trimmed number and code, after the progress dialog is shown.
						new UserPresenter(context, handler).requestCheckCaptcha(phone, code);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 给文本框添加监听器
	private void bindTextWatchers() {
		phoneInput.addTextChangedListener(new ChangePhoneTextWatcher(this));
		passwordInput.addTextChangedListener(new PhonePasswordWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_name_clear:// 清空手机号码
			phoneInput.setText("");
			break;
		case R.id.btn_password_clear:// 清空密码
			passwordInput.setText("");
			break;
		case R.id.btn_get_auth_code:// 获得验证码
			// Stored in the shared field as well; changePhone later reads the input again rather
			// than reusing this value.
			phone = phoneInput.getText().toString().trim();
			// 验证手机格式
			if (StringUtil.isMobileNumber(phone)) { // 发送验证码
				new UserPresenter(context, handler)
						.requestCheckRegisterPhone(phone);
			} else {
				ToastUtil.showShort(context, "手机号码格式不正确");
			}
			break;
		case R.id.btn_next_step11:// 下一步
			verifyPassword();
			break;
		case R.id.btn_change_phone:// 完成更换
			changePhone();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone);

		verifyPasswordLayout = findViewById(R.id.layout_verify_password);
		setNewPhoneLayout = findViewById(R.id.layout_set_new_phone);
		passwordInput = (EditText) findViewById(R.id.et_password);
		clearPasswordButton = (Button) findViewById(R.id.btn_password_clear);

		nextStepButton = (Button) findViewById(R.id.btn_next_step11);
		clearPasswordButton.setOnClickListener(this);
		nextStepButton.setOnClickListener(this);

		// 设置新手机号码界面
		phoneInput = (EditText) findViewById(R.id.et_username);
		codeInput = (EditText) findViewById(R.id.et_code);
		clearPhoneButton = (Button) findViewById(R.id.btn_name_clear);
		getCodeButton = (Button) findViewById(R.id.btn_get_auth_code);
		changePhoneButton = (Button) findViewById(R.id.btn_change_phone);

		clearPhoneButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		changePhoneButton.setOnClickListener(this);

		bindTextWatchers();
		onSystemMessage();// 监听短信
	}

	// 销毁事件
	@Override
	protected void onDestroy() {
		// Timer.cancel stops any scheduled countdown task, and clearing the field drops the
		// reference.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		// 取消短信监听
		getContentResolver().unregisterContentObserver(smsObserver);
		super.onDestroy();
	}
}

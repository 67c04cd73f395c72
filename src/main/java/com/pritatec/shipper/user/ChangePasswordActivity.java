/*
 * Changes the password in two steps shown on one screen. The old-password layout sends the typed
 * password to UserPresenter for confirmation. The new-password layout checks the new and repeated
 * entries before asking UserPresenter to reset the password. Both requests show a progress dialog
 * first and are handed the same handler. Back moves from the second layout to the first before it
 * closes the screen.
 */
package com.pritatec.shipper.user;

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
import com.pritatec.shipper.user.request.UserPresenter;

// 修改密码页面
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

	View verifyOldLayout, setNewLayout;

	private EditText oldPasswordInput;// 原密码

	Button clearOldPasswordButton;// 清空原密码按钮

	private Button nextStepButton;// 下一步按钮

	private EditText newPasswordInput, confirmPasswordInput;// 新密码，确认密码

	Button clearNewPasswordButton, clearConfirmPasswordButton;// 清空新密码，确认密码

	private Button submitButton;// 完成按钮

	/**
	 * Built with this activity at field initialization and passed to both presenter calls below.
	 */
	private Handler handler = new ChangePasswordHandler(this);

	// 给密码输入框添加监听器
	private void onSystemMessage() {
		// Must run after onCreate has looked up the inputs; called before that, the fields are
		// still null and this throws.
		oldPasswordInput.addTextChangedListener(new OldPasswordWatcher(this));
		newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
		confirmPasswordInput.addTextChangedListener(new ConfirmPasswordWatcher(this));
	}

	// 验证原密码
	private void submitOldPassword() {
		// An empty entry clears the field and stops. Otherwise the trimmed text is sent, so
		// leading and trailing spaces are not part of the checked password.
		if (StringUtil.isEmpty(oldPasswordInput.getText().toString())) {
			ToastUtil.showShort(context, "请输入密码");
			oldPasswordInput.setText(""); // 清空输入框内容
		} else {
			ProgressDialogUtil.showDialogWithMessage(context,
					"正在验证密码...");
			new UserPresenter(context, handler).requestConfirmUserInfo(
					oldPasswordInput.getText().toString().trim());
		}
	}

	// 重置密码
	private void resetPassword() {
		// Checks run in order and stop at the first failure: empty, shorter than 6, longer than
		// 16, then mismatch with the confirmation. Length is counted on the untrimmed text; for
		// example 5 characters is too short, 17 is too long, and 6 to 16 passes. Only a mismatch
		// clears the confirmation field.
		if (StringUtil.isEmpty(newPasswordInput.getText().toString())) {
			ToastUtil.showShort(context, "请输入6到16位非空格密码");
			newPasswordInput.setText(""); // 清空输入框内容
		} else if (newPasswordInput.getText().toString().length() < 6) {
			ToastUtil.showShort(context, "输入的密码长度太短,请重新输入");
		} else if (newPasswordInput.getText().toString().length() > 16) {
			ToastUtil.showShort(context, "输入的密码长度太长,请重新输入");
		} else if (!StringUtil.isEqual(newPasswordInput.getText().toString(),
				confirmPasswordInput.getText().toString())) {
			ToastUtil.showShort(context, "密码不一致,请重新输入");
			confirmPasswordInput.setText(""); // 清空输入框内容
		} else {
			ProgressDialogUtil.showDialogWithMessage(context,
					"正在重置密码...");
			new UserPresenter(context, handler).requestResetOldPassword(
					newPasswordInput.getText().toString().trim());
		}
	}

	@Override
	public void onBackPressed() {
		// isShown is true only when the new-password layout and all its ancestors are visible, so
		// Back here returns to the first step instead of finishing.
		if (setNewLayout.isShown()) {
			setNewLayout.setVisibility(View.GONE);
			verifyOldLayout.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// One listener serves all five buttons; ids not listed are ignored.
		switch (v.getId()) {
		case R.id.btn_old_password_clear:// 清空原密码
			oldPasswordInput.setText("");
			break;
		case R.id.btn_next_step: // 下一步
			submitOldPassword();
			break;
		case R.id.btn_password_clear1:// 清空新密码
			newPasswordInput.setText("");
			break;
		case R.id.btn_password_clear2:// 清空重复新密码
			confirmPasswordInput.setText("");
			break;
		case R.id.set_new_psd_request:// 完成新密码设置
			resetPassword();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_passwod);

		// 验证原密码界面
		verifyOldLayout = findViewById(R.id.layout_verify_old_password);
		setNewLayout = findViewById(R.id.layout_set_new_password);
		oldPasswordInput = (EditText) findViewById(R.id.et_old_password);
		clearOldPasswordButton = (Button) findViewById(R.id.btn_old_password_clear);

		nextStepButton = (Button) findViewById(R.id.btn_next_step);
		clearOldPasswordButton.setOnClickListener(this);
		nextStepButton.setOnClickListener(this);

		// 设置新密码界面
		newPasswordInput = (EditText) findViewById(R.id.et_account1);
		confirmPasswordInput = (EditText) findViewById(R.id.et_account2);
		clearNewPasswordButton = (Button) findViewById(R.id.btn_password_clear1);
		clearConfirmPasswordButton = (Button) findViewById(R.id.btn_password_clear2);
		submitButton = (Button) findViewById(R.id.set_new_psd_request);

		clearNewPasswordButton.setOnClickListener(this);
		clearConfirmPasswordButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		onSystemMessage();// 监听输入
	}

}

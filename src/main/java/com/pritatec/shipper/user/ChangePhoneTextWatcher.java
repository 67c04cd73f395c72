/*
 * Updates the change-phone input's helpers after every edit. The clear button shows for any
 * non-empty text. The get-code button is enabled only for an 11-character string that
 * StringUtil.isPhoneNumber accepts.
 */
package com.pritatec.shipper.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 手机变化监听
 * 
 */
class ChangePhoneTextWatcher implements TextWatcher {

	final ChangePhoneActivity	activity;

	ChangePhoneTextWatcher(ChangePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) {

		// 设置手机输入框后清空按钮的可见性
		if (s.length() > 0) {
			this.activity.clearPhoneButton.setVisibility(View.VISIBLE);
		} else {
			this.activity.clearPhoneButton.setVisibility(View.GONE);
		}
		// 设置获取验证码按钮的可用状态
		if (s.length() == 11) {
			if (StringUtil.isPhoneNumber(s.toString())) {
				this.activity.getCodeButton.setBackgroundResource(R.drawable.btn_orange_light_selector);
				this.activity.getCodeButton.setEnabled(true);
			} else {
				ToastUtil.show(this.activity.context, "请输入正确的手机号");
				this.activity.getCodeButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
				this.activity.getCodeButton.setEnabled(false);
			}
		} else {
			this.activity.getCodeButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
			this.activity.getCodeButton.setEnabled(false);
		}

		// 手机号长度超出提示
		if (s.length() >= 12) {
			ToastUtil.show(this.activity.context, "请输入正确的手机号");
		}
	}

}

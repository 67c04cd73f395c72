/*
 * Watches the phone field on the password-recovery screen after each edit. Any text shows the
 * clear button, and the send-code button is enabled only for an 11-character string that
 * StringUtil.isPhoneNumber accepts.
 */
package com.pritatec.shipper.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

class ForgotPasswordTextWatcher implements TextWatcher {

    final RetrievePasswordActivity retrievePasswordActivity;

    ForgotPasswordTextWatcher(RetrievePasswordActivity activity) {
        retrievePasswordActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is shown for any non-empty text and hidden once the field is empty.
        if (s.length() > 0) {
            retrievePasswordActivity.nameClearButton.setVisibility(View.VISIBLE);
        } else {
            retrievePasswordActivity.nameClearButton.setVisibility(View.GONE);
        }

        // Only exactly 11 characters are checked. An 11-character value that fails the check shows
        // a toast asking for a correct phone number on every edit that leaves it at that length,
        // while any other length just grays out and disables the button.
        if (s.length() == 11) {
            if (StringUtil.isPhoneNumber(s.toString())) {
                retrievePasswordActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_orange_light_selector);
                retrievePasswordActivity.sendCodeButton.setEnabled(true);
            } else {
                ToastUtil.show(retrievePasswordActivity.context, "请输入正确的手机号");
                retrievePasswordActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
                retrievePasswordActivity.sendCodeButton.setEnabled(false);
            }
        } else {
            retrievePasswordActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
            retrievePasswordActivity.sendCodeButton.setEnabled(false);
        }

        // Twelve or more characters also show the same toast, on top of the disabled button set
        // above; pasting 12 digits, for example, disables the button and warns once.
        if (s.length() >= 12) {
            ToastUtil.show(retrievePasswordActivity.context, "请输入正确的手机号");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}

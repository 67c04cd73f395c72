/*
 * Watches the registration phone field. Any text shows the clear button, and the send-code button
 * turns orange and enabled at exactly 11 characters and gray and disabled otherwise. The callbacks
 * before and during an edit only log the current text.
 */
package com.pritatec.shipper.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.log.LogUtil;

class PhoneTextWatcher implements TextWatcher {

    final RegisterActivity registerActivity;

    PhoneTextWatcher(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            registerActivity.nameClearButton.setVisibility(View.VISIBLE);
        } else {
            registerActivity.nameClearButton.setVisibility(View.GONE);
        }

        // Length alone decides here; the number format is checked by SendCodeClickListener when
        // the button is clicked.
        if (s.length() == 11) {
            registerActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_orange_light_selector);
            registerActivity.sendCodeButton.setEnabled(true);
        } else {
            registerActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
            registerActivity.sendCodeButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtil.log("beforeTextChanged   " + s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.log("onTextChanged   " + s.toString());
    }

}

/*
 * Handles the send-code button on registration. A trimmed phone number that
 * StringUtil.isPhoneNumber accepts is passed to UserPresenter.requestCheckRegisterPhone with the
 * activity's handler; otherwise a toast says the phone format is wrong.
 */
package com.pritatec.shipper.user;

import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.request.UserPresenter;

class SendCodeClickListener implements View.OnClickListener {

    final RegisterActivity registerActivity;

    SendCodeClickListener(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // No code is requested directly here; RegisterHandler's message 2 is where the code
        // request and countdown start.
        if (StringUtil.isPhoneNumber(registerActivity.phoneInput.getText().toString().trim())) {
            UserPresenter userPresenter = new UserPresenter(registerActivity.context, registerActivity.handler);
            userPresenter.requestCheckRegisterPhone(registerActivity.phoneInput.getText().toString().trim());
        } else {
            ToastUtil.show(registerActivity.context, "手机号码格式不正确");
        }
    }

}

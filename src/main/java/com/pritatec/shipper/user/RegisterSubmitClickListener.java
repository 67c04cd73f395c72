/*
 * Starts registration when clicked. Once RegisterActivity.isInputValid passes, it shows a progress
 * dialog and asks a new UserPresenter, bound to the activity's handler, to check the verification
 * code for the phone number.
 */
package com.pritatec.shipper.user;

import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.user.request.UserPresenter;

class RegisterSubmitClickListener implements View.OnClickListener {

    final RegisterActivity registerActivity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (registerActivity.isInputValid()) {
            ProgressDialogUtil.show(registerActivity.context, "正在注册,请稍后...");
            UserPresenter userPresenter = new UserPresenter(registerActivity.context, registerActivity.handler);
            // Phone and code are trimmed here, while RegisterHandler sends them untrimmed when
            // registering.
            userPresenter.requestCheckCaptcha(registerActivity.phoneInput.getText().toString().trim(),
                    registerActivity.codeInput.getText().toString().trim());
        }
    }

}

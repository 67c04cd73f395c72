/*
 * Starts a login when clicked. If LoginActivity.isInputValid passes, it shows a progress dialog
 * and asks a new UserPresenter to log in with the phone and password as typed.
 */
package com.pritatec.shipper.user;

import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.user.request.UserPresenter;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (loginActivity.isInputValid()) {
            ProgressDialogUtil.show(loginActivity.context, "正在登录,请稍后...");

            // The presenter is given the activity's handler, and the progress dialog stays up
            // until a handler message dismisses it, as LoginHandler does for 101 and -101.
            UserPresenter userPresenter = new UserPresenter(loginActivity.context, loginActivity.handler);
            userPresenter.requestLogin(loginActivity.phoneInput.getText().toString(), loginActivity.passwordInput
                    .getText().toString());
        }
    }

}

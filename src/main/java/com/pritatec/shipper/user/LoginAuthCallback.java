/*
 * Handles the two answers to the verification prompt shown after login. Confirming opens
 * UserInfoActivity and closes login, while declining sets result code 501 on LoginActivity before
 * closing it.
 */
package com.pritatec.shipper.user;

import android.content.Intent;

import com.pritatec.shipper.common.view.ConfirmCallback;

class LoginAuthCallback implements ConfirmCallback {

    final LoginHandler loginHandler;

    LoginAuthCallback(LoginHandler handler) {
        loginHandler = handler;
    }

    @Override
    public void onConfirm() {
        loginHandler.loginActivity.startActivity(new Intent(loginHandler.loginActivity.context,
                UserInfoActivity.class));
        loginHandler.loginActivity.finish();
    }

    @Override
    public void onCancel() {
        // This is the same result code LoginFinishTask sets, so both ways out of a completed login
        // give the caller the same result.
        loginHandler.loginActivity.setResult(501);
        loginHandler.loginActivity.finish();
    }

}

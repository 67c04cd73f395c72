/*
 * Answers the verification prompt shown after registration. Confirming opens UserInfoActivity and
 * closes RegisterActivity, and declining sets result code 501 and closes it, the same code
 * RegisterFinishTask sets on the path without a prompt.
 */
package com.pritatec.shipper.user;

import android.content.Intent;

import com.pritatec.shipper.common.view.ConfirmCallback;

class RegisterAuthCallback implements ConfirmCallback {

    final RegisterHandler registerHandler;

    RegisterAuthCallback(RegisterHandler handler) {
        registerHandler = handler;
    }

    @Override
    public void onConfirm() {
        registerHandler.registerActivity.startActivity(new Intent(registerHandler.registerActivity.context,
                UserInfoActivity.class));
        registerHandler.registerActivity.finish();
    }

    @Override
    public void onCancel() {
        registerHandler.registerActivity.setResult(501);
        registerHandler.registerActivity.finish();
    }

}

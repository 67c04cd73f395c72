/*
 * Starts RetrievePasswordActivity from the login screen when clicked. LoginActivity is not
 * finished, so it stays beneath the recovery screen.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    ForgotPasswordClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        loginActivity.startActivity(new Intent(loginActivity.context, RetrievePasswordActivity.class));
    }

}

/*
 * Empties the registration password field on RegisterActivity when clicked, leaving the phone and
 * verification code fields untouched.
 */
package com.pritatec.shipper.user;

import android.view.View;

class ClearPasswordRegisterListener implements View.OnClickListener {

    final RegisterActivity registerActivity;

    ClearPasswordRegisterListener(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.passwordInput.setText("");
    }

}

/*
 * Empties the login password field when clicked; the phone field and other input on LoginActivity
 * keep their text.
 */
package com.pritatec.shipper.user;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    ClearPasswordClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        loginActivity.passwordInput.setText("");
    }

}

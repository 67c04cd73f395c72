/*
 * Empties the phone field on LoginActivity when clicked, so only that field resets and the
 * password keeps its text.
 */
package com.pritatec.shipper.user;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    ClearPhoneClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View v) {
        loginActivity.phoneInput.setText("");
    }

}

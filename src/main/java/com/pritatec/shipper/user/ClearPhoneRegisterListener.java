/*
 * Empties the phone field on RegisterActivity when clicked; the entered password and code are
 * kept.
 */
package com.pritatec.shipper.user;

import android.view.View;

class ClearPhoneRegisterListener implements View.OnClickListener {

    final RegisterActivity registerActivity;

    ClearPhoneRegisterListener(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.phoneInput.setText("");
    }

}

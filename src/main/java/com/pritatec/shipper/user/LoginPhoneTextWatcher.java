/*
 * Acts in afterTextChanged only, toggling LoginActivity's nameClearButton. Despite the button's
 * name, it follows the phone field, and that button must be looked up before the first edit.
 */
package com.pritatec.shipper.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the phone clear button only while the login phone field holds text.
 */
class LoginPhoneTextWatcher implements TextWatcher {

    final LoginActivity loginActivity;

    LoginPhoneTextWatcher(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: one digit typed gives VISIBLE, and the field emptied gives GONE; text set in
        // code is watched too.
        loginActivity.nameClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}

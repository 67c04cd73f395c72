/*
 * afterTextChanged is the only active callback. It writes to clearOldPasswordButton on the
 * ChangePasswordActivity it was built with, which must hold that button before the old-password
 * field changes.
 */
package com.pritatec.shipper.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the old-password clear button only while that field holds text.
 */
class OldPasswordWatcher implements TextWatcher {

    final ChangePasswordActivity changePasswordActivity;

    OldPasswordWatcher(ChangePasswordActivity activity) {
        changePasswordActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: a cleared field reports length 0 and the button goes GONE; one character brings
        // it back.
        changePasswordActivity.clearOldPasswordButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}

/*
 * Only afterTextChanged acts, toggling clearPasswordButton on the ChangePhoneActivity passed in.
 * That activity must have looked up the button before its password field first changes.
 */
package com.pritatec.shipper.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the password clear button only while the password field holds text.
 */
class PhonePasswordWatcher implements TextWatcher {

    final ChangePhoneActivity changePhoneActivity;

    PhonePasswordWatcher(ChangePhoneActivity activity) {
        changePhoneActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "a" gives VISIBLE and "" gives GONE; changes made in code are seen as well.
        changePhoneActivity.clearPasswordButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}

/*
 * Only afterTextChanged acts, on RegisterActivity's package-visible passwordClearButton. That
 * field must be set before the first edit, since the watcher reads it on every change.
 */
package com.pritatec.shipper.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the password clear button only while the registration password field holds text.
 */
class PasswordTextWatcher implements TextWatcher {

    final RegisterActivity registerActivity;

    PasswordTextWatcher(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text gives VISIBLE; an empty field gives GONE, and text set in code counts
        // too.
        registerActivity.passwordClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}

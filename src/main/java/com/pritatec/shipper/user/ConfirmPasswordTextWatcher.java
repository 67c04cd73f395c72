/*
 * Only afterTextChanged acts, when s already holds the field's finished text. It writes to the
 * activity's package-visible button, so that button must be looked up before the first edit
 * reaches this watcher.
 */
package com.pritatec.shipper.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the confirm-password clear button only while that field holds text.
 */
class ConfirmPasswordTextWatcher implements TextWatcher {

    final RetrievePasswordActivity retrievePasswordActivity;

    ConfirmPasswordTextWatcher(RetrievePasswordActivity activity) {
        retrievePasswordActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set from code fires this too, so clearing the field in code also hides the button;
        // GONE frees its layout space.
        retrievePasswordActivity.confirmPasswordClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}

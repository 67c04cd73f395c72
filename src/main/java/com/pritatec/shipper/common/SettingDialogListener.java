/*
 * Bridges a settings confirmation dialog to the activity: confirming runs performConfirmedAction,
 * while cancelling does nothing.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.view.ConfirmCallback;

class SettingDialogListener implements ConfirmCallback {

    final SettingActivity activity;

    SettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.performConfirmedAction();
    }

    @Override
    public void onCancel() {
    }
}

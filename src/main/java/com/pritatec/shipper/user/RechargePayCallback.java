/*
 * Forwards a successful payment to RechargeActivity.onRechargeSuccess. Failed and pending payments
 * trigger nothing here, so the screen stays as it was.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.pay.PayCallback;

class RechargePayCallback implements PayCallback {

    final RechargeActivity rechargeActivity;

    RechargePayCallback(RechargeActivity activity) {
        rechargeActivity = activity;
    }

    @Override
    public void onPaySuccess() {
        rechargeActivity.onRechargeSuccess();
    }

    @Override
    public void onPayFailure() {
    }

    @Override
    public void onPayPending() {
    }

}

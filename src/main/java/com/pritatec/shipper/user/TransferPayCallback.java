/*
 * Refreshes the transfer screen after a successful payment; failed and pending results do nothing
 * here.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.pay.PayCallback;

/**
 * 支付成功后刷新
 * 
 */
class TransferPayCallback implements PayCallback {

	final TransferAccountActivity	activity;

	TransferPayCallback(TransferAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPaySuccess() {
		this.activity.refresh();
	}

	@Override
	public void onPayFailure() {}

	@Override
	public void onPayPending() {}

}

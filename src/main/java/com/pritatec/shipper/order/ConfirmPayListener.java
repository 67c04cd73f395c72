/*
 * On confirmation, builds a PayPresenter from the activity's context and handler and asks it to
 * confirm receipt for the activity's serialNumber, read at the moment of confirming.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.view.ConfirmCallback2;
import com.pritatec.shipper.pay.api.PayPresenter;

class ConfirmPayListener implements ConfirmCallback2 {
	final DepositSuccessActivity activity;
	ConfirmPayListener(DepositSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		new PayPresenter(activity.context, activity.handler).confirmReceipt(activity.serialNumber);
	}
}

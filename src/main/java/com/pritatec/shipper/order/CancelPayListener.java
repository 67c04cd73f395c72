/*
 * On confirmation, builds a PayPresenter from the activity's context and handler and requests a
 * refund for the activity's serialNumber, read at the moment of confirming.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.view.ConfirmCallback2;
import com.pritatec.shipper.pay.api.PayPresenter;

class CancelPayListener implements ConfirmCallback2 {
	final DepositSuccessActivity activity;
	CancelPayListener(DepositSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		new PayPresenter(activity.context, activity.handler).refund(activity.serialNumber);
	}
}

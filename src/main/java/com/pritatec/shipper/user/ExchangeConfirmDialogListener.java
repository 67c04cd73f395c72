/*
 * Once the user accepts the exchange confirmation, sends the exchange request for the detail
 * activity's exchangeCode through UserPresenter, with the reply going to that activity's handler.
 * Cancelling does nothing.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.user.request.UserPresenter;

class ExchangeConfirmDialogListener implements ConfirmCallback {
	
	final ExchangeClickListener listener;
	
	ExchangeConfirmDialogListener(ExchangeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onConfirm() {
		new UserPresenter(listener.activity.context, listener.activity.handler)
			.requestExchangeIntegral(listener.activity.exchangeCode);
	}

	@Override
	public void onCancel() {
	}
}

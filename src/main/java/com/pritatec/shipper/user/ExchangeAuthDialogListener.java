/*
 * Confirm callback for the dialog shown at validation status 0. Confirming opens UserAuthActivity
 * from the exchange detail screen; cancelling does nothing.
 */
package com.pritatec.shipper.user;

import android.content.Intent;

import com.pritatec.shipper.common.view.ConfirmCallback;

class ExchangeAuthDialogListener implements ConfirmCallback {
	
	final ExchangeClickListener listener;
	
	ExchangeAuthDialogListener(ExchangeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onConfirm() {
		listener.activity.startActivity(new Intent(listener.activity.context, UserAuthActivity.class));
	}

	@Override
	public void onCancel() {
	}
}

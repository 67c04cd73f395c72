/*
 * Confirm callback for the dialog shown at validation status 3. Confirming opens
 * UserReAuthActivity so the user can resubmit identity details; cancelling does nothing.
 */
package com.pritatec.shipper.user;

import android.content.Intent;

import com.pritatec.shipper.common.view.ConfirmCallback;

class ExchangeReAuthDialogListener implements ConfirmCallback {
	
	final ExchangeClickListener listener;
	
	ExchangeReAuthDialogListener(ExchangeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onConfirm() {
		listener.activity.startActivity(new Intent(listener.activity.context, UserReAuthActivity.class));
	}

	@Override
	public void onCancel() {
	}
}

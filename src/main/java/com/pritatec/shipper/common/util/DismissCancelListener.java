/*
 * Calls the callback's onCancel when the dialog is cancelled rather than closed by a button;
 * DialogUtil sets it on the custom dialog.
 */
package com.pritatec.shipper.common.util;

import android.content.DialogInterface;

import com.pritatec.shipper.common.view.ConfirmCallback;

class DismissCancelListener implements DialogInterface.OnCancelListener {

	private final ConfirmCallback callback;

	DismissCancelListener(ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		callback.onCancel();
	}

}

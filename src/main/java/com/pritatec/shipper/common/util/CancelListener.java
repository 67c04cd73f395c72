/*
 * Calls the callback's onCancel when the dialog is cancelled, such as by the back key, rather than
 * closed by a button; DialogUtil sets it on the confirm dialog.
 */
package com.pritatec.shipper.common.util;

import android.content.DialogInterface;

import com.pritatec.shipper.common.view.ConfirmCallback;

class CancelListener implements DialogInterface.OnCancelListener {

	private final ConfirmCallback callback;

	CancelListener(ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		callback.onCancel();
	}

}

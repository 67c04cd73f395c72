/*
 * Button listener that forwards every click, whatever the button index, to the callback's
 * onConfirm; DialogUtil attaches it to the custom dialog's positive button.
 */
package com.pritatec.shipper.common.util;

import android.content.DialogInterface;

import com.pritatec.shipper.common.view.ConfirmCallback;

class CustomConfirmListener implements DialogInterface.OnClickListener {

	private final ConfirmCallback callback;

	CustomConfirmListener(ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onConfirm();
	}

}

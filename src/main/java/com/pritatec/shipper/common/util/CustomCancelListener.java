/*
 * Button listener that forwards every click, whatever the button index, to the callback's
 * onCancel; DialogUtil attaches it to the custom dialog's negative button.
 */
package com.pritatec.shipper.common.util;

import android.content.DialogInterface;

import com.pritatec.shipper.common.view.ConfirmCallback;

class CustomCancelListener implements DialogInterface.OnClickListener {

	private final ConfirmCallback callback;

	CustomCancelListener(ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onCancel();
	}

}

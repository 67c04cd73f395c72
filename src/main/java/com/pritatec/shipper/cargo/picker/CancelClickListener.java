/*
 * Closes its AttributeGridDialog when the cancel image is tapped, without notifying the selection
 * listener.
 */
package com.pritatec.shipper.cargo.picker;

import android.view.View;

/**
 * Cancel button click listener
 */
class CancelClickListener implements View.OnClickListener {
	final AttributeGridDialog dialog;

	CancelClickListener(AttributeGridDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Closes CargoTypeDialog when its cancel icon is tapped, without calling the selection callback.
 */
package com.pritatec.shipper.cargo.picker;

import android.view.View;

class CargoTypeCancelListener implements View.OnClickListener {

	final CargoTypeDialog dialog;

	CargoTypeCancelListener(CargoTypeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

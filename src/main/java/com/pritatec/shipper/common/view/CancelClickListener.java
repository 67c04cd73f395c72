/*
 * Dismisses the vehicle-length dialog when its cancel icon is tapped.
 */
package com.pritatec.shipper.common.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final LengthChoiceDialog owner;

	CancelClickListener(LengthChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}

/*
 * Dismisses the service-phone dialog when its close button is tapped.
 */
package com.pritatec.shipper.common.view;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

	final ServicePhoneDialog owner;

	CloseClickListener2(ServicePhoneDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}

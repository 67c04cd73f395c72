/*
 * Click handler that only dismisses the call-count dialog; it is used for the dialog's back
 * button.
 */
package com.pritatec.shipper.truck;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final CallCountDialog dialog;

	DismissClickListener(CallCountDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}

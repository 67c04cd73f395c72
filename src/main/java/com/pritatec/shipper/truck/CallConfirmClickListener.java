/*
 * Click handler for the dialog's call button: it notifies the dialog's confirm listener first,
 * then dismisses the dialog.
 */
package com.pritatec.shipper.truck;

import android.view.View;

class CallConfirmClickListener implements View.OnClickListener {
	final CallCountDialog dialog;

	CallConfirmClickListener(CallCountDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onCallConfirmed();
		dialog.dismiss();
	}

}

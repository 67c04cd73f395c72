/*
 * Closes the attribute dialog when its cancel icon is tapped, reporting no selection.
 */
package com.pritatec.shipper.truck.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final AttributeChoiceDialog dialog;	
	
	CancelClickListener(AttributeChoiceDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}

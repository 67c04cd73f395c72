/*
 * Passes the tapped category to the dialog's callback and then closes the dialog. A failure in the
 * lookup or the callback is printed, and the dialog is dismissed either way.
 */
package com.pritatec.shipper.cargo.picker;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AttributeInfo;

class CargoTypeItemClickListener implements AdapterView.OnItemClickListener {
	final CargoTypeDialog dialog;

	CargoTypeItemClickListener(CargoTypeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			AttributeInfo attribute = dialog.attributes.get(position);
			dialog.callback.onSelected(attribute);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}

/*
 * When an attribute is chosen, shows its name in AddTruckActivity's nameText. Only the text
 * changes, nothing else is stored, and errors are printed and ignored.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.truck.dialog.OnAttributeSelectedListener;

class TruckAttributeNameListener implements OnAttributeSelectedListener {
	final AddTruckActivity activity;

	TruckAttributeNameListener(AddTruckActivity a) {
		activity = a;
	}

	@Override
	public void onAttributeSelected(AttributeInfo attribute) {
		try {
			activity.nameText.setText(attribute.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * When an attribute is chosen in the selection dialog, writes its name onto AddFamTruckActivity's
 * provinceButton. Any exception while setting the text is printed and ignored.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.truck.dialog.OnAttributeSelectedListener;

class FamAttributeNameListener implements OnAttributeSelectedListener {
	final AddFamTruckActivity activity;

	FamAttributeNameListener(AddFamTruckActivity a) {
		activity = a;
	}

	@Override
	public void onAttributeSelected(AttributeInfo attribute) {
		try {
			activity.provinceButton.setText(attribute.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * When a truck type is chosen, shows its name in typeText and keeps its code in typeCode. If
 * setting the text throws, typeCode is not updated, because the text is set first.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.truck.dialog.OnAttributeSelectedListener;

class TruckAttributeSelectListener implements OnAttributeSelectedListener {
	final AddTruckActivity activity;

	TruckAttributeSelectListener(AddTruckActivity a) {
		activity = a;
	}

	@Override
	public void onAttributeSelected(AttributeInfo attribute) {
		try {
			activity.typeText.setText(attribute.getName());
			activity.typeCode = attribute.getCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

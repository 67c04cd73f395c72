/*
 * When a length is picked, shows the attribute's code, not its name, in AddTruckActivity's
 * lengthText. An exception while setting the text is printed and ignored.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.common.view.LengthSelectListener;

class TruckAttributeCodeListener implements LengthSelectListener {
	final AddTruckActivity activity;

	TruckAttributeCodeListener(AddTruckActivity a) {
		activity = a;
	}

	@Override
	public void onLengthSelected(AttributeInfo attribute) {
		try {
			activity.lengthText.setText(attribute.getCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

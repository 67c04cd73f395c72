/*
 * Receives the chosen truck length from a length picker and writes that attribute's code, not its
 * name, into UpdateTruckActivity's length view.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.common.view.LengthSelectListener;

/*
 * 车长选择后的回调
 */
class AttributeCodeSelectListener implements LengthSelectListener {

	final UpdateTruckActivity activity;
	
	AttributeCodeSelectListener(UpdateTruckActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLengthSelected(AttributeInfo attribute) {
		try {
			
			// Any exception, such as one from a null attribute, is only printed and leaves the
			// view unchanged.
			activity.lengthView.setText(attribute.getCode());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}

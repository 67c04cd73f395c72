/*
 * Handles an attribute pick for UpdateTruckActivity by showing the attribute's name in
 * nameCodeView while storing its code in activity.code, so the screen shows the name but the code
 * is the value kept for later use.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.truck.dialog.OnAttributeSelectedListener;

/*
 * 名称code选择的回调
 */
class AttributeNameCodeSelectListener implements OnAttributeSelectedListener {
	
	final UpdateTruckActivity activity;
	
	AttributeNameCodeSelectListener(UpdateTruckActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAttributeSelected(AttributeInfo attribute) {
		try {
			
			activity.nameCodeView.setText(attribute.getName());
			activity.code = attribute.getCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

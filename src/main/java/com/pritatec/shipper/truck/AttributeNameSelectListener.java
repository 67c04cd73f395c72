/*
 * Shows the selected attribute's name in UpdateTruckActivity's nameView; unlike the name-code
 * listener it stores no code, and any exception during the update is printed and then ignored.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.truck.dialog.OnAttributeSelectedListener;

/*
 * 名称选择的回调
 */
class AttributeNameSelectListener implements OnAttributeSelectedListener {
	
	final UpdateTruckActivity activity;
	
	AttributeNameSelectListener(UpdateTruckActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAttributeSelected(AttributeInfo attribute) {
		try {
			
			// 显示选择结果
			activity.nameView.setText(attribute.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

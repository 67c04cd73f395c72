/*
 * Callback that receives the attribute tapped in the choice dialog.
 */
package com.pritatec.shipper.truck.dialog;

import com.pritatec.shipper.common.model.AttributeInfo;

public interface OnAttributeSelectedListener {
	public void onAttributeSelected(AttributeInfo attribute);
}

/*
 * Callback through which AttributeGridDialog hands back the tapped attribute.
 */
package com.pritatec.shipper.cargo.picker;

import com.pritatec.shipper.common.model.AttributeInfo;

public interface AttributeSelectListener {
	public void onAttributeSelected(AttributeInfo attribute);
}

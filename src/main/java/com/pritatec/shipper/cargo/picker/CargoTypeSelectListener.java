/*
 * Callback that CargoTypeDialog uses to hand the chosen category AttributeInfo to its creator.
 */
package com.pritatec.shipper.cargo.picker;

import com.pritatec.shipper.common.model.AttributeInfo;

public abstract interface CargoTypeSelectListener {
	void onSelected(AttributeInfo attribute);
}

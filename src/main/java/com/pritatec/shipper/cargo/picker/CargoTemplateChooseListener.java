/*
 * Callback through which the template picker hands the tapped CargoTemplateInfo to its owner.
 */
package com.pritatec.shipper.cargo.picker;

import com.pritatec.shipper.cargo.model.CargoTemplateInfo;

public abstract interface CargoTemplateChooseListener {
	void onTemplateSelected(CargoTemplateInfo template);
}

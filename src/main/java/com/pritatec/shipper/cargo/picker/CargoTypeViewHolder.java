/*
 * Caches the label and selected-icon views of a CargoTypeAdapter cell so recycled cells can skip
 * findViewById.
 */
package com.pritatec.shipper.cargo.picker;

import android.widget.ImageView;
import android.widget.TextView;

class CargoTypeViewHolder {
	TextView label;
	ImageView icon;
	final CargoTypeAdapter adapterRef;

	CargoTypeViewHolder(CargoTypeAdapter adapterRef) {
		this.adapterRef = adapterRef;
	}
}

/*
 * Caches the label view of a recycled AttributeAdapter cell so getView can skip findViewById.
 */
package com.pritatec.shipper.cargo.picker;

import android.widget.TextView;

class AttributeViewHolder {
	TextView label;
	final AttributeAdapter adapterRef;

	AttributeViewHolder(AttributeAdapter adapterRef) {
		this.adapterRef = adapterRef;
	}
}

/*
 * Caches an item cell's TextView so recycled grid cells skip the view lookup.
 */
package com.pritatec.shipper.common.view;

import android.widget.TextView;

class ViewHolder {

	final LengthGridAdapter adapter;
	TextView text;

	ViewHolder(LengthGridAdapter adapter) {
		this.adapter = adapter;
	}
}

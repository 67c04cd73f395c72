/*
 * Caches the cell's TextView so a recycled grid view skips findViewById.
 */
package com.pritatec.shipper.cargo.picker;

import android.widget.TextView;

/**
 * Data holder
 */
class ViewHolder {
	final AttributeGridAdapter adapter;

	TextView textView;

	ViewHolder(AttributeGridAdapter adapter) {
		this.adapter = adapter;
	}
}

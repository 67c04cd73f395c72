/*
 * Holds one grid cell's text view so a reused cell skips the lookup.
 */
package com.pritatec.shipper.truck.dialog;

import android.widget.TextView;

class AttributeViewHolder {

	final AttributeAdapter adapter;
	
	TextView text;  
	
	AttributeViewHolder(AttributeAdapter adapter){
		this.adapter = adapter;
	}
	
}

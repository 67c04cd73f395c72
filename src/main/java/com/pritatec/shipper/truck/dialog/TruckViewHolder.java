/*
 * Keeps a truck row's plate text view so reused rows skip the lookup.
 */
package com.pritatec.shipper.truck.dialog;

import android.widget.TextView;

class TruckViewHolder {

	final TruckAdapter adapter;
	
	TextView valueView;
	
	TruckViewHolder(TruckAdapter adapter){
		this.adapter = adapter;
	}
	
}

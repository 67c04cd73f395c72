package com.pritatec.shipper.common.adapter;

import android.widget.TextView;

/**
 * Holds the one name text view that AttributeAdapter rebinds on reuse.
 */
class AttributeViewHolder {
	
	TextView valueText;
}

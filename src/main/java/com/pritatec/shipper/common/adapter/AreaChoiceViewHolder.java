/*
 * Caches a row's arrow and name views so AreaChoiceAdapter skips repeated lookups.
 */
package com.pritatec.shipper.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AreaChoiceViewHolder {
	
	ImageView arrowView;
	TextView valueText;
}

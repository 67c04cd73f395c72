package com.pritatec.shipper.common.adapter;

import android.widget.TextView;

/**
 * Caches the title, description and time views of a recommended-cargo row.
 */
class RecomCargoViewHolder {
	TextView titleText;
	TextView descText;
	TextView timeText;
}

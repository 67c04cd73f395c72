package com.pritatec.shipper.common.adapter;

import android.widget.TextView;

/**
 * Caches the four text views of a system-notice row.
 */
class SystemInfoViewHolder {
	TextView objectTypeText;
	TextView timeText;
	TextView titleText;
	TextView operateText;
}

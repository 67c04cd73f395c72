package com.pritatec.shipper.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's delete icon and name text view for reuse.
 */
class ExpectedFlowViewHolder {
	ImageView deleteButton;
	TextView nameText;
}

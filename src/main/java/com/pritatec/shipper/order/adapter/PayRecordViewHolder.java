/*
 * Keeps one payment-record row's five text views so PayRecordAdapter can rebind them without new
 * lookups.
 */
package com.pritatec.shipper.order.adapter;

import android.widget.TextView;

class PayRecordViewHolder {
	TextView typeView;
	TextView nameView;
	TextView timeView;
	TextView moneyView;
	TextView statusView;
}

/*
 * Caches one record row's three text views so lookups happen only when the row is inflated.
 */
package com.pritatec.shipper.user.adapter;

import android.widget.TextView;

class RecordViewHolder
{
	TextView typeView;			// 状态
	TextView timeView;			// 时间
	TextView titleView;			// 标题

}

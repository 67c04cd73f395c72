/*
 * Caches one credit row's three text views so lookups happen only when the row is inflated.
 */
package com.pritatec.shipper.user.adapter;

import android.widget.TextView;

class IntegralViewHolder
{
	TextView titleView;			// 标题
	TextView integralView;			// 积分
	TextView timeView;			// 时间

}

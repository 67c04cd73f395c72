/*
 * Opens OrderDetailsActivity for a tapped order, passing its id as a string extra with request
 * code 500.
 */
package com.pritatec.shipper.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final OrderListActivity activity;

	OrderItemClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View childView,
			int childIndex, long id) {
		try {
			// 点击跳转到详情
			String orderId = activity.orders.get(childIndex-1).getOrderId() + "";

			Intent intent = new Intent(activity.context, OrderDetailsActivity.class);
			intent.putExtra("orderId", orderId);
			activity.startActivityForResult(intent, 500);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}

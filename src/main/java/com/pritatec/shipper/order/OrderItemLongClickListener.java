/*
 * On a long press, shows an ActionSheetDialog for deleting the pressed order. It hands
 * DeleteOrderConfirmListener the order id as a string and the raw list position.
 */
package com.pritatec.shipper.order;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.view.ActionSheetDialog;
import com.pritatec.shipper.order.model.CargoOrderInfo;

class OrderItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final OrderListActivity activity;

	OrderItemLongClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View childView,
			int childIndex, long id) {
		// Only positions 1..size map to an order, at entry childIndex-1. Others, such as position
		// 0, return false and leave the press unconsumed.
		if (childIndex < 1 || childIndex > activity.orders.size()) {
			return false;
		}
		CargoOrderInfo orderInfo = activity.orders.get(childIndex-1);

		if (orderInfo != null) {
			String orderId = orderInfo.getOrderId() + "";
			// 长按弹出是否删除
			ActionSheetDialog sheetDialog = new ActionSheetDialog(
					activity.context);
			sheetDialog
					.setCallback(new DeleteOrderConfirmListener(this, orderId,childIndex));
			sheetDialog.show();
		}

		return true;
	}

}

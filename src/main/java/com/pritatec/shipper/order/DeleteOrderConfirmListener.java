/*
 * Once the action sheet is confirmed, requests status 9 for the long-pressed order. The reply goes
 * to a new DeleteOrderResultHandler carrying the list position, so the row can be dropped from
 * OrderListActivity on success.
 */
package com.pritatec.shipper.order;

import android.os.Handler;

import com.pritatec.shipper.common.view.ActionSheetCallback;
import com.pritatec.shipper.order.request.OrderRequest;

class DeleteOrderConfirmListener implements ActionSheetCallback {
	final OrderItemLongClickListener owner;
    private final String orderId;
    private final int position;

    DeleteOrderConfirmListener(OrderItemLongClickListener owner, String orderId,int position) {
        this.owner = owner;
        this.orderId = orderId;
        this.position = position;
    }

	@Override
	public void onConfirm() {
		Handler resultHandler = new DeleteOrderResultHandler(this,position);

		OrderRequest req = new OrderRequest(owner.activity.context,
				resultHandler);
		req.updateOrderStatus(orderId, 9);
	}
}

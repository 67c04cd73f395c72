/*
 * Handles the reply to the long-press status update. An error toasts its message, and code 3
 * toasts success and removes the order from OrderListActivity.orders, found through the confirm
 * and long-click listeners.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;

class DeleteOrderResultHandler extends Handler {
	final DeleteOrderConfirmListener owner;
    private final int position;

	DeleteOrderResultHandler(DeleteOrderConfirmListener owner,int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case -101:
			ToastUtil.showShort(owner.owner.activity.context, msg.obj.toString());
			break;
		case 3:
			ToastUtil.showShort(owner.owner.activity.context, "删除成功");

            // position runs one ahead of orders, so 1 removes entry 0. Emptying the list hides it
            // and shows the empty layout.
            owner.owner.activity.orders.remove(position - 1);
            owner.owner.activity.adapter.notifyDataSetChanged();
            if (owner.owner.activity.orders.size() == 0) {
                owner.owner.activity.refreshListView.setVisibility(View.GONE);
                owner.owner.activity.emptyLayout.setVisibility(View.VISIBLE);
            }
			break;
		}
	}
}

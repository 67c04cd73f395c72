/*
 * Handles the reply to a cargo delete. An error toasts its message, while code 5 toasts success
 * and removes the entry from CreateOrderActivity's cargoList, reached through the owner chain of
 * confirm and long-click listeners.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;

class DeleteCargoResultHandler extends Handler {
	final DeleteCargoConfirmListener owner;
    private final int position;

	DeleteCargoResultHandler(DeleteCargoConfirmListener owner, int position) {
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
		case 5:
			ToastUtil.showShort(owner.owner.activity.context, "删除成功");
			
            // position is the raw list position, one ahead of cargoList, so position 3 removes
            // entry 2. An emptied list is swapped for the empty layout.
            owner.owner.activity.cargoList.remove(position - 1);
            owner.owner.activity.cargoAdapter.notifyDataSetChanged();
            if (owner.owner.activity.cargoList.size() == 0) {
                owner.owner.activity.orderList.setVisibility(View.GONE);
                owner.owner.activity.emptyLayout.setVisibility(View.VISIBLE);
            }
			break;
		}
	}
}

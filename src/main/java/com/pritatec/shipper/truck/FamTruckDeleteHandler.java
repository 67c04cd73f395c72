/*
 * Applies the delete-request result on the familiar truck list, reaching the activity through the
 * confirm listener and that listener's long-click owner.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;

/**
 * Handler for frequently truck delete result
 * 
 */
class FamTruckDeleteHandler extends Handler {

	final FamTruckDeleteConfirmListener owner;
	private final int position;

	FamTruckDeleteHandler(FamTruckDeleteConfirmListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 7:
			ToastUtil.show(owner.owner.activity.context, "删除成功");
			// position is a list view position, so subtracting one gives the truckList index; e.g.
			// position 3 removes index 2.
			owner.owner.activity.truckList.remove(position - 1);
			owner.owner.activity.adapter.notifyDataSetChanged();

			// Once the last truck is removed, the list is hidden and the empty view is shown.
			if (owner.owner.activity.truckList.size() == 0) {
				owner.owner.activity.listView.setVisibility(View.GONE);
				owner.owner.activity.emptyView.setVisibility(View.VISIBLE);
			}
			break;

		case -101:
			// This branch shows msg.obj as a toast; other codes are ignored.
			ToastUtil.show(owner.owner.activity.context, msg.obj.toString());
			break;
		}
	}

}

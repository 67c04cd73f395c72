/*
 * Handles the reply for removing one cargo at a list position fixed when this handler is built.
 * Code -101 toasts msg.obj. Code 5 toasts a fixed notice, drops that item, refreshes the adapter
 * and shows the empty layout once no items remain.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.LogUtil;

class MyCargoListRemoveHandler extends Handler {
	final MyCargoListActivity activity;
	private final int position;

	MyCargoListRemoveHandler(MyCargoListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
			case -101:	
				ToastUtil.show(activity.context, msg.obj.toString());
				break;
				
			case 5:
				ToastUtil.show(activity.context, "删除成功");
				// position indexes cargoList directly, so a value of 2 removes the third item.
				activity.cargoList.remove(position);
				LogUtil.log("list size:" + activity.cargoList.size());
				activity.adapter.notifyDataSetChanged();
				if (activity.cargoList.size() == 0) {
					activity.listView.setVisibility(View.GONE);
					activity.noContentLayout.setVisibility(View.VISIBLE);
				}
				break;
		}
	}
}

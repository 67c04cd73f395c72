/*
 * Reports the result of adding a familiar truck. Code 8 shows the message and turns addFamButton
 * into a grey, unclickable "已关注" button. Code -101 only shows the error.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;

class TruckFollowHandler extends Handler {
	final TruckFollowClickListener listener;
	TruckFollowHandler(TruckFollowClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			try {
				ToastUtil.showToast(listener.activity.context, msg.obj.toString());
				listener.activity.addFamButton.setText("已关注");
				listener.activity.addFamButton.setBackgroundResource(R.drawable.item_common_gray_selector);
				// Making the button unclickable stops repeat requests. After an error the button
				// stays active, so the user can try again.
				listener.activity.addFamButton.setClickable(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case -101:
			try {
				ToastUtil.showToast(listener.activity.context, msg.obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}

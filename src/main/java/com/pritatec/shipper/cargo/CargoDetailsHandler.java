/*
 * Updates the cargo details screen from replies posted to this handler. Code -101 only toasts
 * msg.obj. Code 18 toasts it and then turns the favorite button grey and unclickable with a fixed
 * label.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;

class CargoDetailsHandler extends Handler {
	final CargoDetailsActivity activity;
	
	CargoDetailsHandler(CargoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
			case -101:
				try {
					ToastUtil.show(activity.context, msg.obj.toString());
				} catch(Exception ex) {
					ex.printStackTrace();
				}
				break;
			
			case 18:
				try {
					// msg.obj must be non-null, because the button changes come after this toast;
					// a null throws, the exception is only printed, and the button keeps its
					// state.
					ToastUtil.show(activity.context, msg.obj.toString());
					activity.favoriteButton.setText("已收藏");
					activity.favoriteButton.setBackgroundResource(R.drawable.item_common_gray_selector);
					activity.favoriteButton.setClickable(false);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
		}
	}
}

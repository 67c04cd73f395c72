/*
 * Handles replies for OrderDetailsActivity: it shows a loaded order, closes the screen after a
 * status change, or shows an error. The progress dialog is dismissed after every code, including
 * unknown ones.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.order.model.CargoOrderInfo;

class OrderDetailsHandler extends Handler {
	final OrderDetailsActivity activity;
	OrderDetailsHandler(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 2:
				CargoOrderInfo info = (CargoOrderInfo) msg.obj;
				// cargoOrder is stored because TruckFollowClickListener reads it. detailLayout is
				// made visible only after the order is shown.
				activity.cargoOrder = info;
				activity.showOrderInfo(info);
				activity.detailLayout.setVisibility(View.VISIBLE);
				break;
			case 3:
				// Code 3 shows the message, sets result 500 for the calling screen and then closes
				// this one.
				ToastUtil.showToast(activity.context, (String) msg.obj);
				activity.setResult(500);
				activity.finish();
				break;
			case -101:
				String message = (String) msg.obj;
				ToastUtil.showToast(activity.context, message);
				break;
			default:
				break;
			}
			// Runs for every code but is skipped if a case throws, in which case the dialog stays
			// up.
			ProgressDialogUtil.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.handleMessage(msg);
	}
}

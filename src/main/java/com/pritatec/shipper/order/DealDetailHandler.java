/*
 * Applies order-request results to DealDetailActivity. An error string is toasted, and a detail
 * object is stored, shown and its layout revealed. A status-update reply is toasted, then the
 * activity finishes with result code 500. The progress dialog is dismissed after every message,
 * recognised or not.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.order.model.CargoOrderInfo;

class DealDetailHandler extends Handler {
	final DealDetailActivity activity;

	DealDetailHandler(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case -101:
				String error = (String) msg.obj;
				ToastUtil.showShort(activity.context, error);
				break;
			case 2:
				CargoOrderInfo orderInfo = (CargoOrderInfo) msg.obj;
				activity.orderInfo = orderInfo;
				activity.showOrderInfo(orderInfo);
				activity.detailsLayout.setVisibility(View.VISIBLE);
				break;
			case 3:
				String result = (String) msg.obj;
				ToastUtil.showShort(activity.context, result);
				
				activity.setResult(500);
				activity.finish();
				break;
			default:
				break;
			}

			ProgressDialogUtil.dismissDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.handleMessage(msg);
	}

}

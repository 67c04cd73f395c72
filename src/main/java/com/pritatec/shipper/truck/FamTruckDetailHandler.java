/*
 * Dispatches results for the truck detail screen. Code 2 stores the received TruckInfo on the
 * activity, binds it, and then hides the progress dialog. Code 7 shows a toast and closes the
 * screen 600 ms later through FinishDelayTask. Code 10 shows a toast and sets result code 888
 * without closing. Code -101 shows a toast and closes the screen at once.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.Timer;

class FamTruckDetailHandler extends Handler {
	final FamTruckDetailActivity activity;

	FamTruckDetailHandler(FamTruckDetailActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 2:
				activity.truckInfo = (TruckInfo) msg.obj;

				activity.bindTruck(activity.truckInfo);

				ProgressDialogUtil.dismiss();
				break;
			case 7:
				ProgressDialogUtil.dismiss();

				ToastUtil.show(activity.context, msg.obj.toString());
				new Timer().schedule(new FinishDelayTask(this), 600);
				break;
			case 10:
				ProgressDialogUtil.dismiss();

				ToastUtil.show(activity.context, msg.obj.toString());

				activity.setResult(888);
				break;
			case -101:
				ProgressDialogUtil.dismiss();

				ToastUtil.show(activity.context, msg.obj.toString());
				activity.finish();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.handleMessage(msg);
	}

}

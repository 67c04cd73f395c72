/*
 * Handles truck detail, delete and status results for MyTruckDetailActivity. Each listed branch
 * dismisses the progress dialog, and unknown codes are ignored.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.Timer;

/**
 * Handler for truck detail result
 * 
 * 
 */
class MyTruckDetailHandler extends Handler {

	final MyTruckDetailActivity activity;

	MyTruckDetailHandler(MyTruckDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 2:
				// The received TruckInfo is kept on the activity because the status toggle later
				// reads and changes it.
				activity.truckInfo = (TruckInfo) msg.obj;
				activity.showTruckInfo(activity.truckInfo);
				ProgressDialogUtil.dismiss();
				break;

			case 3:
				ToastUtil.show(activity.context, msg.obj.toString());
				ProgressDialogUtil.dismiss();
				break;

			case 4:
				ProgressDialogUtil.dismiss();

				ToastUtil.show(activity.context, msg.obj.toString());

				// need to show a message
				java.util.Timer timer = new java.util.Timer();
				// Finishing is deferred 600 ms to a MyTruckDetailFinishTask, which also sets
				// result 888.
				timer.schedule(new MyTruckDetailFinishTask(this), 600);
				break;
			case -101:
				ProgressDialogUtil.dismiss();
				ToastUtil.show(activity.context, msg.obj.toString());
				break;
			case 10:
				ProgressDialogUtil.dismiss();
				// Mirrors the request MyTruckStatusClickListener sends: status 3 becomes 4 and 4
				// becomes 3, each with its matching label. Any other status is left as is, though
				// result 888 is still set.
				int status = activity.truckInfo.getTruckStatus();
				if (status == 3) {
					activity.truckInfo.setTruckStatus(4);
					activity.statusView.setText(activity.getResources().getString(R.string.truck_busying));
				} else if (status == 4) {
					activity.truckInfo.setTruckStatus(3);
					activity.statusView.setText(activity.getResources().getString(R.string.truck_freeing));
				}
				activity.setResult(888);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Exceptions above are printed and swallowed, so the base handler still runs.
		super.handleMessage(msg);
	}
}

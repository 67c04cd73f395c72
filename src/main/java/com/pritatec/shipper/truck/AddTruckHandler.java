/*
 * Handles results posted for AddTruckActivity. On what 3 it hides the progress dialog, shows the
 * text in a toast and closes the screen a second later through FinishTask. On what -101 it only
 * hides the dialog and shows the toast.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.Timer;

class AddTruckHandler extends Handler {
	final AddTruckActivity activity;

	AddTruckHandler(AddTruckActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// The cast runs before the switch, so a non-String obj throws for any code, and the
			// catch below swallows it.
			String msgString = (String) msg.obj;
			switch (msg.what) {
			case 3:
				ProgressDialogUtil.dismiss();
				ToastUtil.show(activity.context, msgString);

				new Timer().schedule(new FinishTask(this), 1000);
				break;
			case -101:
				ProgressDialogUtil.dismiss();

				ToastUtil.show(activity.context, msgString);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.handleMessage(msg);
	}

}

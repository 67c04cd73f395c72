/*
 * Handles the delete reply for the detail screen. Code -101 hides the progress dialog and toasts
 * msg.obj. Code 5 hides it, toasts a fixed notice and schedules DeleteFinishTask to close the
 * screen.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.Timer;

class MyCargoDetailDeleteHandler extends Handler {
	final MyCargoDetailActivity activity;
	
	MyCargoDetailDeleteHandler(MyCargoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
				case -101:
					ProgressDialogUtil.dismiss();
					ToastUtil.show(activity.context, msg.obj.toString());
					break;
	
				case 5:
					ProgressDialogUtil.dismiss();
					ToastUtil.show(activity.context, "删除成功");
					
					Timer timer = new Timer();
					// A new Timer runs the task once, 600 ms after the success toast appears.
					timer.schedule(new DeleteFinishTask(this), 600);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		
		super.handleMessage(msg);
	}
}

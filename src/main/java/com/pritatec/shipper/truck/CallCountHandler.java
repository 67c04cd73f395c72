/*
 * Handles replies to the call-count query. Code -101 shows the server message in a toast. Code 9
 * parses the count string into the controller's callCount and opens CallCountDialog, whose confirm
 * action reaches the controller's listener through CallCountRetryListener.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

class CallCountHandler extends Handler {
	final CallCountController controller;

	CallCountHandler(CallCountController c) {
		controller = c;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -101:
			try {
				String msgString = (String) msg.obj;
				ToastUtil.show(controller.context, msgString);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 9:
			try {
				String countString = (String) msg.obj;
				// An empty count string shows a failure toast instead of the dialog. A non-numeric
				// string throws NumberFormatException, which is caught below, so nothing is shown.
				if (StringUtil.isNotEmpty(countString)) {
					controller.callCount = Integer.valueOf(countString);
					new CallCountDialog(controller.context,
							controller.callCount,
							new CallCountRetryListener(this)).show();
				} else {
					ToastUtil.show(controller.context, "获取失败");
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}

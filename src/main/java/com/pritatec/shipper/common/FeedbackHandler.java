/*
 * Handles the result of a feedback submission. Message 16 shows a toast and finishes
 * FeedbackActivity, and message -101 shows msg.obj, cast to String, as a toast.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

class FeedbackHandler extends Handler {

	final FeedbackActivity activity;
	FeedbackHandler(FeedbackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 16:
			try {
				ToastUtil.show(activity.context, "提交成功");
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case -101:
			try {
				ToastUtil.show(activity.context, (String) msg.obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		// The progress dialog is dismissed for every message, including codes that have no case
		// above.
		ProgressDialogUtil.dismiss();
		super.handleMessage(msg);
	}
	

}

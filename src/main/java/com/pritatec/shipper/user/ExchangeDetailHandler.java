/*
 * Receives exchange replies for ExchangeDetailActivity. An error closes the progress dialog and
 * toasts its text. A success toasts its text and then closes the screen after a short delay.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.Timer;

class ExchangeDetailHandler extends Handler {
	
	final ExchangeDetailActivity activity;
	
	ExchangeDetailHandler(ExchangeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case -101:
			ProgressDialogUtil.dismissDialog();
			ToastUtil.showShort(activity.context, msg.obj.toString());
			break;
			
		case 28: {
			ToastUtil.showShort(activity.context, msg.obj.toString());
			// 延时自动关闭界面
			Timer timer = new Timer();
			// A new one-shot Timer runs the finish task 600 ms later on the timer's own background
			// thread.
			timer.schedule(new ExchangeDetailFinishTask(this), 600);
		}
			break;
		}
	}
};

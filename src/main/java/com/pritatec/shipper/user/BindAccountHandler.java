/*
 * Handles replies for BindAccountActivity on the main thread. An error message closes the progress
 * dialog and toasts its text. A success message toasts its text and closes the screen. A message
 * carrying a PayAccountInfo fills the name and account inputs with its Alipay fields.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.pay.model.PayAccountInfo;

class BindAccountHandler extends Handler {
	
	final BindAccountActivity activity;
	
	BindAccountHandler(BindAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -101:
			ProgressDialogUtil.dismissDialog();
			ToastUtil.showShort(activity.context, msg.obj.toString());
			break;
		case 3: {
			ToastUtil.showShort(activity.context, msg.obj.toString());
			activity.finish();
		}
			break;
		case 4: {
			PayAccountInfo bAccountInfo = (PayAccountInfo) msg.obj;
			if(bAccountInfo != null){
				activity.nameInput.setText(bAccountInfo.getAlipayName());
				activity.accountInput.setText(bAccountInfo.getAlipayAccount());
			}
		}
			break;
		}
		super.handleMessage(msg);
	}
};

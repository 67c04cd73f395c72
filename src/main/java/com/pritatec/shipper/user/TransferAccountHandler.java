/*
 * Handles transfer replies. Message 1 carries the order number that starts payment through
 * payHelper, using the amount field's current text. Message 6 reports success and refreshes the
 * screen, and -101 dismisses the progress dialog and shows the error.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 转账Handler
 * 
 */
class TransferAccountHandler extends Handler {

	final TransferAccountActivity	activity;

	TransferAccountHandler(TransferAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case -101:
			ProgressDialogUtil.dismiss();
			ToastUtil.show(this.activity.context, msg.obj.toString());
			break;
		case 1:
			this.activity.orderNo = (String) msg.obj;
			// An empty or missing order number does not start a payment; only the retry toast is
			// shown.
			if (!StringUtil.isEmpty(this.activity.orderNo))
				this.activity.payHelper.startPay(this.activity.orderNo, "转账", "个人转账",
						this.activity.amountInput.getText().toString());
			else {
				ToastUtil.show(this.activity.context, "交易号获取失败，请重试");
			}

			break;
		case 6:
			ToastUtil.show(this.activity.context, "转账成功");
			this.activity.orderNo = (String) msg.obj;
			this.activity.refresh();

			break;
		}

		super.handleMessage(msg);
	}

}

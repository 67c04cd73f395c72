/*
 * On click, requests a balance payment from PayPresenter using the fields' current text; the reply
 * goes to the activity's handler.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.common.view.ClickCallback;
import com.pritatec.shipper.user.request.PayPresenter;

/**
 * 提交转账使用余额支付
 * 
 */
class TransferSubmitListener implements ClickCallback {

	final TransferAccountActivity	activity;

	TransferSubmitListener(TransferAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		// The argument order differs from requestOrderSerialWithPhone: here the account text comes
		// before payType.
		new PayPresenter(this.activity.context, this.activity.handler).requestPlatformAccountPayment(
				this.activity.transferType, this.activity.accountInput.getText().toString(), this.activity.payType,
				this.activity.channelId, this.activity.amountInput.getText().toString());
	}

}

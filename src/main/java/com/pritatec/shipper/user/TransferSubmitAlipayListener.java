/*
 * On click, asks PayPresenter for an order serial, passing the transfer type, pay type, channel,
 * account text and amount text. The reply is delivered to the activity's handler.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.common.view.ClickCallback;
import com.pritatec.shipper.user.request.PayPresenter;

/**
 * 提交转账使用支付宝支付
 * 
 */
class TransferSubmitAlipayListener implements ClickCallback {

	final TransferAccountActivity	activity;

	TransferSubmitAlipayListener(TransferAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		new PayPresenter(this.activity.context, this.activity.handler).requestOrderSerialWithPhone(
				this.activity.transferType, this.activity.payType, this.activity.channelId,
				this.activity.accountInput.getText().toString(), this.activity.amountInput.getText().toString());
	}

}

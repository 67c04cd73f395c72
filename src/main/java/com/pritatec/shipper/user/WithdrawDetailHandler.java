/*
 * Fills the withdrawal detail views from the PayInfo in message 7. On -101 it dismisses the
 * progress dialog and shows the error text.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.model.PayInfo;

/**
 * 提现详情回调
 * 
 */
class WithdrawDetailHandler extends Handler {

	final WithdrawDetailActivity	activity;

	WithdrawDetailHandler(WithdrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case -101:
			ProgressDialogUtil.dismiss();
			ToastUtil.show(this.activity.context, msg.obj.toString());
			break;
		case 7:
			PayInfo payInfo = (PayInfo) msg.obj;
			if(payInfo != null){
				this.activity.accountText.setText(payInfo.getAccountNumber());
				this.activity.moneyText.setText(StringUtil.formatAmount(payInfo.getOrderCost()));
				this.activity.timeText.setText(payInfo.getInsetTime());
				// Channel codes 1 to 4 pick the balance, Alipay, WeChat or UnionPay label; any
				// other code leaves channelText unchanged.
				if(payInfo.getOrderChanel() == 1)
					this.activity.channelText.setText("余额支付");
				else if(payInfo.getOrderChanel() == 2)
					this.activity.channelText.setText("支付宝支付");
				else if(payInfo.getOrderChanel() == 3)
					this.activity.channelText.setText("微信支付");
				else if(payInfo.getOrderChanel() == 4)
					this.activity.channelText.setText("银联支付");
				
				// An exception while reading or setting the status description is printed and
				// ignored; the fields set above remain, and super.handleMessage still runs.
				try {
					this.activity.statusText.setText(payInfo.getOrderStatusDec());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}

		super.handleMessage(msg);
	}

}

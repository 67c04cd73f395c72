/*
 * Fills the transfer detail views from the PayInfo carried by message 7. On -101 it dismisses the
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
 * 转账详情回调
 * 
 */
class TransferDetailHandler extends Handler {

	final TransferAccountDetailActivity	activity;

	TransferDetailHandler(TransferAccountDetailActivity activity) {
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
				this.activity.accountView.setText(payInfo.getAccountNumber());
				this.activity.moneyView.setText(StringUtil.formatAmount(payInfo.getOrderCost()));
				this.activity.timeView.setText(payInfo.getInsetTime());
				// Channel codes 1 to 4 map to the balance, Alipay, WeChat and UnionPay labels; any
				// other value leaves channelView's text as it was.
				if(payInfo.getOrderChanel() == 1)
					this.activity.channelView.setText("余额支付");
				else if(payInfo.getOrderChanel() == 2)
					this.activity.channelView.setText("支付宝支付");
				else if(payInfo.getOrderChanel() == 3)
					this.activity.channelView.setText("微信支付");
				else if(payInfo.getOrderChanel() == 4)
					this.activity.channelView.setText("银联支付");
				
				// An exception while reading or setting the status description is printed and
				// ignored, so the fields already filled stay and super.handleMessage still runs.
				try {
					this.activity.statusView.setText(payInfo.getOrderStatusDec());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}

		super.handleMessage(msg);
	}

}

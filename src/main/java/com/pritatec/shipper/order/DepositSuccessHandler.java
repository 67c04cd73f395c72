/*
 * Updates DepositSuccessActivity from reply codes: it loads payment details, reflects a refund or
 * a receipt confirmation, shows a saved rating and shows error text. Every case except 806 shows
 * msg.obj as text, so a message without an object throws; the exception is only printed, and the
 * base handler still runs.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.pay.model.PayAdvanceInfo;

class DepositSuccessHandler extends Handler {
	final DepositSuccessActivity activity;
	DepositSuccessHandler(DepositSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			// -101 carries an error message to show.
			case -101:
				ToastUtil.showToast(activity.context, msg.obj.toString());
				break;
			case 806:
				// 806 carries a PayAdvanceInfo. orderId is copied from it after it is shown, and
				// DepositRatingListener later reads both payAdvanceInfo and orderId.
				activity.payAdvanceInfo = (PayAdvanceInfo) msg.obj;
				activity.showAdvanceInfo(activity.payAdvanceInfo);
				activity.orderId = activity.payAdvanceInfo.getOrderId();
				break;
			// 805 marks the refund as done and hides confirmButton so it cannot be pressed again.
			case 805:
				activity.orderStatusText.setText("退款成功");
				ToastUtil.showToast(activity.context, msg.obj.toString());
				activity.confirmButton.setVisibility(View.GONE);
				break;
			// 804 marks receipt as confirmed. confirmButton is hidden and reviewButton is shown so
			// the user can rate.
			case 804:
				ToastUtil.showToast(activity.context, msg.obj.toString());
				activity.orderStatusText.setText("交易完成");
				activity.reviewButton.setVisibility(View.VISIBLE);
				activity.confirmButton.setVisibility(View.GONE);
				break;
			case 29:
				// Shows the rating that DepositRatingListener saved and hides reviewButton so the
				// user cannot act again.
				activity.truckerRating.setRating(activity.rating);
				activity.reviewButton.setVisibility(View.GONE);
				ToastUtil.showToast(activity.context, msg.obj.toString());
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.handleMessage(msg);
	}
}

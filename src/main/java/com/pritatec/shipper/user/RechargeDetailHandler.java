/*
 * Fills RechargeDetailActivity from a PayInfo delivered as message 7, showing the formatted
 * amount, insert time, payment channel and status text. Message -101 dismisses the progress dialog
 * and shows the error text.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.model.PayInfo;

class RechargeDetailHandler extends Handler {

    final RechargeDetailActivity rechargeDetailActivity;

    RechargeDetailHandler(RechargeDetailActivity activity) {
        rechargeDetailActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 7:
                PayInfo payInfo = (PayInfo) msg.obj;
                // A null PayInfo leaves every view unchanged.
                if (payInfo != null) {
                    rechargeDetailActivity.moneyView.setText(StringUtil.formatAmount(payInfo.getOrderCost()));
                    rechargeDetailActivity.timeView.setText(payInfo.getInsetTime());
                    // Channel codes 1 to 4 map to the balance, Alipay, WeChat and UnionPay labels;
                    // any other value leaves channelView with whatever text it had.
                    if (payInfo.getOrderChanel() == 1) {
                        rechargeDetailActivity.channelView.setText("余额支付");
                    } else if (payInfo.getOrderChanel() == 2) {
                        rechargeDetailActivity.channelView.setText("支付宝支付");
                    } else if (payInfo.getOrderChanel() == 3) {
                        rechargeDetailActivity.channelView.setText("微信支付");
                    } else if (payInfo.getOrderChanel() == 4) {
                        rechargeDetailActivity.channelView.setText("银联支付");
                    }
                    // An exception while reading or showing the status is only printed, so the
                    // amount, time and channel set above stay visible.
                    try {
                        rechargeDetailActivity.statusView.setText(payInfo.getOrderStatusDec());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case -101:
                ProgressDialogUtil.dismiss();
                ToastUtil.show(rechargeDetailActivity.context, msg.obj.toString());
        }

        super.handleMessage(msg);
    }

}

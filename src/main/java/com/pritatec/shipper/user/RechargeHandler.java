package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * Only message 1 is handled. It carries the trade number for a new recharge.
 */
class RechargeHandler extends Handler {

    final RechargeActivity rechargeActivity;

    RechargeHandler(RechargeActivity activity) {
        rechargeActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The trade number is stored even when null or empty. The payment view opens only
                // for a non-empty one, with the amount the order was requested for.
                rechargeActivity.tradeNo = (String) msg.obj;
                if (!StringUtil.isEmpty(rechargeActivity.tradeNo)) {
                    rechargeActivity.payHelper.startPay(rechargeActivity.tradeNo, "充值", "个人充值", rechargeActivity.amount);
                } else {
                    ToastUtil.show(rechargeActivity.context, "交易号获取失败，请重试");
                }
                break;
        }

        super.handleMessage(msg);
    }

}

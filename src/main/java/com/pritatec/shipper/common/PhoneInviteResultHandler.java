/*
 * Handles the reply to an invite by typed phone number. On message 24 it shows the reply text,
 * reloads the invite list through the activity's handler, and sends the fixed invitation SMS to
 * the number. On -101 it only shows the error text.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.user.request.UserPresenter;

class PhoneInviteResultHandler extends Handler {

    final PhoneInviteConfirmListener owner;
    private final String phone;

    PhoneInviteResultHandler(PhoneInviteConfirmListener owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 24:
                // No ContactInfo exists for a typed number, so nothing is marked invited and the
                // input keeps its text.
                ToastUtil.showText(owner.activity.context, msg.obj.toString());
                UserPresenter userPresenter = new UserPresenter(owner.activity.context, owner.activity.handler);
                userPresenter.requestInviteList(owner.activity.pageIndex, 1000);
                owner.activity.sendSms(phone, "\u201c\u8d27\u8fd0\u901a\u201d\u8f66\u8d27\u9ad8\u6548\u5339\u914d,\u6d77\u91cf\u8f66\u6e90\u8d27\u6e90\u7b49\u60a8\u9009\u62e9,\u5b8c\u5168\u514d\u8d39\u8fd8\u9001\u7ea2\u5305,\u8d76\u7d27\u4e0b\u8f7d\u4f7f\u7528\u5427:http://dl.example/app");
                break;
            case -101:
                ToastUtil.showText(owner.activity.context, msg.obj.toString());
                break;

            default:
                break;
        }
    }
}

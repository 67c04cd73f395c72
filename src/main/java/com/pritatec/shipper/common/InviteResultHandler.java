/*
 * Receives the reply to a contact invite. On message 24 it sends the fixed invitation SMS to the
 * contact, marks the contact invited, clears the phone input, and reloads the invite list through
 * the activity's own handler. On -101 it shows the text carried in msg.obj.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.model.ContactInfo;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.user.request.UserPresenter;

class InviteResultHandler extends Handler {

    final InviteConfirmListener owner;
    private final ContactInfo contactInfo;

    InviteResultHandler(InviteConfirmListener owner, ContactInfo contactInfo) {
        this.owner = owner;
        this.contactInfo = contactInfo;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 24:
                // The SMS text is fixed; only the phone number changes per contact.
                owner.owner.activity.sendSms(contactInfo.getPhone(), "\u201c\u8d27\u8fd0\u901a\u201d\u8f66\u8d27\u9ad8\u6548\u5339\u914d,\u6d77\u91cf\u8f66\u6e90\u8d27\u6e90\u7b49\u60a8\u9009\u62e9,\u5b8c\u5168\u514d\u8d39\u8fd8\u9001\u7ea2\u5305,\u8d76\u7d27\u4e0b\u8f7d\u4f7f\u7528\u5427:http://dl.example/app");
                // setInvitated changes the same ContactInfo object taken from the contacts list at
                // confirm time.
                contactInfo.setInvitated(true);
                owner.owner.activity.phoneInput.setText("");
                UserPresenter userPresenter = new UserPresenter(owner.owner.activity.context, owner.owner.activity.handler);
                // The reload uses the activity's current pageIndex with 1000 as the second
                // argument.
                userPresenter.requestInviteList(owner.owner.activity.pageIndex, 1000);
                break;
            case -101:
                ToastUtil.showText(owner.owner.activity.context, msg.obj.toString());
                break;
            default:
                break;
        }
    }
}

/*
 * Updates MyAccountActivity from account messages. Message 4 fills in the balance and bound
 * payment account from a PayAccountInfo, 3 shows a text and closes the activity, and -101
 * dismisses the progress dialog and shows an error.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.pay.model.PayAccountInfo;

class MyAccountHandler extends Handler {

    final MyAccountActivity myAccountActivity;

    MyAccountHandler(MyAccountActivity activity) {
        myAccountActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                ToastUtil.show(myAccountActivity.context, msg.obj.toString());
                myAccountActivity.finish();
                break;

            case 4:
                // A null payload is ignored, leaving both views unchanged. The balance value is
                // concatenated with the yuan sign as the displayed text.
                PayAccountInfo bindAccount = (PayAccountInfo) msg.obj;
                if (bindAccount != null) {
                    myAccountActivity.moneyView.setText(bindAccount.getBalance() + "元");
                    // An empty Alipay account shows a not-bound label instead of the account
                    // string.
                    if (StringUtil.isEmpty(bindAccount.getAlipayAccount())) {
                        myAccountActivity.accountView.setText("未绑定账户");
                    } else {
                        myAccountActivity.accountView.setText(bindAccount.getAlipayAccount());
                    }
                }
                break;

            case -101:
                ProgressDialogUtil.dismiss();
                ToastUtil.show(myAccountActivity.context, msg.obj.toString());
        }

        super.handleMessage(msg);
    }

}

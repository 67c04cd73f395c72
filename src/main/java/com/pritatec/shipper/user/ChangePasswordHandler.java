/*
 * Turns result messages from the password-change flow into screen changes on
 * ChangePasswordActivity. Each handled case dismisses the shared progress dialog, and unhandled
 * codes change nothing.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

class ChangePasswordHandler extends Handler {

    final ChangePasswordActivity changePasswordActivity;

    ChangePasswordHandler(ChangePasswordActivity activity) {
        changePasswordActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Final success: msg.obj holds the text to show, after which the activity closes.
            case 14:
                ToastUtil.show(changePasswordActivity.context, msg.obj.toString());
                ProgressDialogUtil.dismiss();
                changePasswordActivity.finish();
                break;

            // The old password was accepted: the verification layout is swapped for the
            // new-password layout inside the same activity.
            case 15:
                ProgressDialogUtil.dismiss();
                changePasswordActivity.verifyOldLayout.setVisibility(View.GONE);
                changePasswordActivity.setNewLayout.setVisibility(View.VISIBLE);
                break;

            // Failure: msg.obj carries the error text, and the current layout stays so the user
            // can retry.
            case -101:
                ProgressDialogUtil.dismiss();
                ToastUtil.show(changePasswordActivity.context, msg.obj.toString());
                break;
        }

        super.handleMessage(msg);
    }

}

/*
 * Moves RetrievePasswordActivity between its code and new-password layouts and runs a resend
 * countdown on a Timer stored in the activity. RetrievePasswordCountdownTask feeds that countdown
 * with a 2000 message each second. The timer and count belong to the activity, so resetting them
 * in one case shapes the next countdown.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.Timer;

/**
 * Password recovery. 4 moves from the code step to the new-password step and stops any countdown. 12 shows a
 * message and closes. 1999 and 2000 run the resend countdown, and -101 shows errors.
 */
class RetrievePasswordHandler extends Handler {

    final RetrievePasswordActivity retrievePasswordActivity;

    RetrievePasswordHandler(RetrievePasswordActivity activity) {
        retrievePasswordActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                ProgressDialogUtil.dismiss();

                retrievePasswordActivity.getCaptchaLayout.setVisibility(View.GONE);
                retrievePasswordActivity.setPasswordLayout.setVisibility(View.VISIBLE);
                // A null timer means no countdown is running and nothing needs resetting.
                // Otherwise the count goes back to 60 and the timer is cancelled so it schedules
                // no further ticks.
                if (retrievePasswordActivity.timer != null) {
                    retrievePasswordActivity.countdown = 60;
                    retrievePasswordActivity.sendCodeButton.setText("获取验证码");
                    retrievePasswordActivity.timer.cancel();
                    retrievePasswordActivity.timer = null;
                }
                break;

            // msg.obj holds the text shown before the activity closes.
            case 12:
                ToastUtil.show(retrievePasswordActivity.context, msg.obj.toString());
                ProgressDialogUtil.dismiss();
                retrievePasswordActivity.finish();
                break;

            case 1999:
                // A new Timer is created for each 1999, and its task runs at once and then every
                // 1000 ms.
                retrievePasswordActivity.timer = new Timer();
                retrievePasswordActivity.timer.schedule(new RetrievePasswordCountdownTask(this), 0, 1000);
                break;

            // one countdown tick for the verification code button
            case 2000:
                // From 60, ticks show 59 down to 0 seconds. The next tick, about 60 seconds after
                // the start, restores the button and cancels the timer.
                if (retrievePasswordActivity.countdown != 0) {
                    retrievePasswordActivity.countdown = retrievePasswordActivity.countdown - 1;
                    retrievePasswordActivity.sendCodeButton.setText(retrievePasswordActivity.countdown + "秒后重新获取");
                    retrievePasswordActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
                    retrievePasswordActivity.sendCodeButton.setEnabled(false);
                } else {
                    retrievePasswordActivity.countdown = 60;
                    retrievePasswordActivity.sendCodeButton.setText("点击重新获取");
                    retrievePasswordActivity.sendCodeButton.setBackgroundResource(R.drawable.btn_orange_light_selector);
                    retrievePasswordActivity.sendCodeButton.setEnabled(true);
                    retrievePasswordActivity.timer.cancel();
                    retrievePasswordActivity.timer = null;
                }
                break;

            case -101:
                ProgressDialogUtil.dismiss();
                ToastUtil.show(retrievePasswordActivity.context, msg.obj.toString());
                break;
        }

        super.handleMessage(msg);
    }

}

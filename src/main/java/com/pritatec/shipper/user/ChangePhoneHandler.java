/*
 * Drives the change-phone screen through handler messages. It switches from the password step to
 * the new-phone step, requests a captcha and then runs a one-second countdown Timer whose ticks
 * come back as message 2000, and submits the new number and saves it on success. The countdown
 * state (countdown, countDownTimer, getCodeButton) lives on the activity and is shared with
 * ChangePhoneCountdownTask.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.Timer;

/**
 * 换绑手机回调
 * 
 */
class ChangePhoneHandler extends Handler {

	final ChangePhoneActivity	activity;

	ChangePhoneHandler(ChangePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// An exception from any case is printed and swallowed, which skips the dismissal below,
		// while super.handleMessage still runs.
		try {
			switch (msg.what) {
			case 15: // 进入下一步
				this.activity.verifyPasswordLayout.setVisibility(View.GONE);
				this.activity.setNewPhoneLayout.setVisibility(View.VISIBLE);
				break;
			// The session phone is updated from phone before the screen closes.
			case 16: // 更换手机成功
				UserSession.updatePhone(this.activity.context, this.activity.phone);
				ToastUtil.show(this.activity.context, msg.obj.toString());
				this.activity.finish();
				break;
			// Submits activity.phone. The session changes only when code 16 arrives.
			case 4: // 更新手机号
				new UserPresenter(this.activity.context, this.activity.handler)
						.requestUpdatePhone(this.activity.phone);
				break;
			case 2: // 请求验证码,开始倒数
				new UserPresenter(this.activity.context, this.activity.handler).requestCaptcha(this.activity.phoneInput
						.getText().toString(), "2");
				// The countdown starts through message 1999 on this same handler right after the
				// captcha request is sent, without waiting for its reply.
				this.activity.handler.sendEmptyMessage(1999);
				break;
			case 1999:
				this.activity.countDownTimer = new Timer();
				// A zero delay and a 1000 ms period mean the first tick arrives at once and then
				// one arrives each second.
				this.activity.countDownTimer.schedule(new ChangePhoneCountdownTask(this), 0, 1000);
				break;
			case 2000:
				// Worked trace: with countdown at 3, the ticks show 2, 1 and 0 with the button
				// disabled. The fourth tick finds 0, resets countdown to 60, re-enables the
				// button, and cancels and clears the timer.
				if (this.activity.countdown != 0) {
					this.activity.countdown--;
					this.activity.getCodeButton.setText(this.activity.countdown + "秒后重新获取");
					this.activity.getCodeButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
					this.activity.getCodeButton.setEnabled(false);
				} else {
					this.activity.countdown = 60;
					this.activity.getCodeButton.setText("点击重新获取");
					this.activity.getCodeButton.setBackgroundResource(R.drawable.btn_orange_light_selector);
					this.activity.getCodeButton.setEnabled(true);
					this.activity.countDownTimer.cancel();
					this.activity.countDownTimer = null;
				}
				break;
			case -101:
				ToastUtil.show(this.activity.context, msg.obj.toString());
				break;
			}

			// Runs after every message that completes without an exception, including codes the
			// switch does not handle.
			ProgressDialogUtil.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.handleMessage(msg);
	}

}

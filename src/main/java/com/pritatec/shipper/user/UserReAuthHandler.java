/*
 * Reacts to the re-auth submission. Message 18 sets resultPending, shows a long toast, requests
 * fresh user info on activity.handler and closes the screen a second later. Message 11 stores the
 * returned user in UserSession, and -101 dismisses the progress dialog and shows the error.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.Timer;

/**
 * 重新认证请求
 * 
 */
class UserReAuthHandler extends Handler {

	final UserReAuthActivity	activity;

	UserReAuthHandler(UserReAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// Here super.handleMessage runs before the switch, not after it as in the change-phone and
		// transfer handlers.
		super.handleMessage(msg);

		switch (msg.what) {
		case 18: // 认证提交成功
			ProgressDialogUtil.dismiss();
			this.activity.resultPending = true;
			ToastUtil.showLong(this.activity.context, "认证提交成功,会在一个工作日内审核,请耐心等待");
			new UserPresenter(this.activity.context, this.activity.handler).requestUserInfo();
			new Timer().schedule(new UserReAuthFinishTask(this), 1 * 1000);
			break;
		case 11: // 刷新用户信息
			UserInfo userInfo = (UserInfo) msg.obj;
			UserSession.login(this.activity.context, userInfo, null);
			break;
		case -101:
			ProgressDialogUtil.dismiss();
			ToastUtil.show(this.activity.context, (String) msg.obj);
			break;
		}
	}

}

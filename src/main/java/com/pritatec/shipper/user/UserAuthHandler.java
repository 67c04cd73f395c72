/*
 * Reacts to the personal-auth submission. Message 6 flags the activity as submitted, requests
 * fresh user info and closes the screen a second later through UserAuthFinishTask. Message 11
 * stores the returned user in UserSession, and -101 shows the error.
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
 * 个人身份验证请求
 * 
 */
class UserAuthHandler extends Handler {

	final UserAuthActivity	activity;

	UserAuthHandler(UserAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		switch (msg.what) {
		case 6: // 提交认证信息成功
			ProgressDialogUtil.dismiss();
			this.activity.submitted = true;
			ToastUtil.showLong(this.activity.context, "个人认证提交成功,会在一个工作日内审核,请耐心等待");
			// This user-info request replies to activity.uploadHandler, not activity.handler, so
			// its message 11 goes to whatever handler that field holds.
			new UserPresenter(this.activity.context, this.activity.uploadHandler).requestUserInfo();
			new Timer().schedule(new UserAuthFinishTask(this), 1 * 1000);
			break;
		case 11: // 刷新用户信息
			try {
				UserInfo userInfo = (UserInfo) msg.obj;
				UserSession.login(this.activity.context, userInfo, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case -101:
			ProgressDialogUtil.dismiss();
			try {
				ToastUtil.show(this.activity.context, (String) msg.obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

}

/*
 * Handles profile-screen replies. A successful avatar upload (13) triggers a user-info request on
 * profileHandler. That request's result (11) is saved to UserSession and displayed, and it reveals
 * the root layout. Message 21 sets integralView's text, and -101 shows the error.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.request.UserPresenter;

/**
 * 用户信息请求
 * 
 */
class UserInfoHandler extends Handler {

	final UserInfoActivity	activity;

	UserInfoHandler(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// An exception in any case is printed and swallowed, and super.handleMessage still runs.
		try {
			switch (msg.what) {
			case 13:
				ToastUtil.show(this.activity.context, "头像上传成功");
				new UserPresenter(this.activity.context, this.activity.profileHandler).requestUserInfo();
				break;
			case 11:
				this.activity.userInfo = (UserInfo) msg.obj;
				UserSession.login(this.activity.context, this.activity.userInfo, null);
				this.activity.showUserInfo(this.activity.userInfo);
				// The root layout becomes visible only after user info has arrived and been
				// displayed.
				this.activity.rootLayout.setVisibility(View.VISIBLE);
				ProgressDialogUtil.dismiss();
				break;
			case 21:
				this.activity.integralView.setText(msg.obj.toString());
				break;
			case -101:
				ProgressDialogUtil.dismiss();
				String errorMsg = (String) msg.obj;
				ToastUtil.show(this.activity.context, errorMsg);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.handleMessage(msg);
	}

}

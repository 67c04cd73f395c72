/*
 * Dispatches replies for the company re-authentication screen by their what code. Company info is
 * shown on screen, and a fetched user is passed to the session login. A successful submission
 * marks the activity submitted, refreshes the user and closes the screen a second later. Code -101
 * reports its error text. Codes not listed are ignored.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.model.CompanyInfo;
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.Timer;

class CompanyReAuthHandler extends Handler
{
	final CompanyReAuthActivity activity;

	CompanyReAuthHandler(CompanyReAuthActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		// 请求企业信息 回调
		case 20:
			CompanyInfo companyInfo = (CompanyInfo) msg.obj;
			activity.showCompanyInfo(companyInfo);
			ProgressDialogUtil.dismiss();
			break;

		// 请求用户信息 回调
		case 11:
			UserInfo userInfo = (UserInfo) msg.obj;
			// 登录
			UserSession.login(activity.context, userInfo, null);
			break;

		case 19:
			activity.submitted = true;
			ToastUtil.showLong(activity.context, "企业认证提交成功,会在一个工作日内审核,请耐心等待");
			// 更新用户信息
			UserPresenter presenter = new UserPresenter(activity.context, activity.handler);
			presenter.requestUserInfo();
			// 提交成功,延迟1秒关闭页面
			Timer timer = new Timer();
			// The task runs on the Timer's own background thread after 1000 ms, not on this
			// handler's thread.
			timer.schedule(new FinishTask(this), 1000);
			break;

		case -101:
			ProgressDialogUtil.dismiss();
			ToastUtil.show(activity.context, (String) msg.obj);
			break;
		}
	}

}

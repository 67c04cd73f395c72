/*
 * Closes the re-auth screen; UserReAuthHandler schedules it one second after message 18 reports a
 * successful submission.
 */
package com.pritatec.shipper.user;

import java.util.TimerTask;

/**
 * 认证提交后延时关闭界面
 * 
 */
class UserReAuthFinishTask extends TimerTask {

	final UserReAuthHandler	handler;

	UserReAuthFinishTask(UserReAuthHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.activity.finish();
	}

}

/*
 * Each Timer tick posts message 2000 to the activity's handler, so countdown updates run on that
 * handler's looper thread rather than on the Timer's thread.
 */
package com.pritatec.shipper.user;

import java.util.TimerTask;

/**
 * 倒数
 * 
 */
class ChangePhoneCountdownTask extends TimerTask {

	final ChangePhoneHandler	handler;

	ChangePhoneCountdownTask(ChangePhoneHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.activity.handler.sendEmptyMessage(2000);
	}

}

/*
 * Timer task that, once fired by CrashReportThread, calls the crash handler's restartApp.
 */
package com.pritatec.shipper.common.util;

import java.util.TimerTask;

class RestartTask extends TimerTask {
	
	final CrashReportThread thread;

	RestartTask(CrashReportThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.crashHandler.restartApp();
	}
	
}

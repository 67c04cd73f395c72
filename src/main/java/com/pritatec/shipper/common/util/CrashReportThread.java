/*
 * Background worker for one crash report: saves and sends it, then schedules RestartTask to fire
 * after 500 ms.
 */
package com.pritatec.shipper.common.util;

import android.os.Looper;

import java.util.Timer;

class CrashReportThread extends Thread {
	
	final CrashHandler crashHandler;
	private final String report;

	CrashReportThread(CrashHandler crashHandler, String report) {
		this.crashHandler = crashHandler;
		this.report = report;
	}

	@Override
	public void run() {
		Looper.prepare();

		crashHandler.saveReportToFile(report);
		crashHandler.sendReport(report);
		
		Timer timer = new Timer();
		// 500毫秒后重启程序
		timer.schedule(new RestartTask(this), 500);

		// Keeps the thread and its Looper alive until RestartTask kills the process.
		Looper.loop();
	}

}

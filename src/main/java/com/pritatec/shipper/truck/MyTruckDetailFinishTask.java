/*
 * Scheduled by MyTruckDetailHandler after a delay; when run, it sets result code 888 and then
 * finishes the detail activity.
 */
package com.pritatec.shipper.truck;

import java.util.TimerTask;

/**
 * finish task when need to refresh
 * 
 */
class MyTruckDetailFinishTask extends TimerTask {

	final MyTruckDetailHandler handler;

	MyTruckDetailFinishTask(MyTruckDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.setResult(888);
		handler.activity.finish();
	}
}

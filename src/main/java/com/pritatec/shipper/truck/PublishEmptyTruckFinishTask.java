/*
 * Runs after the delay PublishEmptyTruckHandler schedules, setting result code 888 on
 * PublishEmptyTruckActivity and then finishing it.
 */
package com.pritatec.shipper.truck;

import java.util.TimerTask;

/**
 * finish task after display message
 * 
 */
class PublishEmptyTruckFinishTask extends TimerTask {

	final PublishEmptyTruckHandler handler;

	PublishEmptyTruckFinishTask(PublishEmptyTruckHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.setResult(888);
		handler.activity.finish();
	}
}

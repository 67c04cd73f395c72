/*
 * Timer task that sets result 888 on AddTruckActivity and finishes it; AddTruckHandler schedules
 * it.
 */
package com.pritatec.shipper.truck;

import java.util.TimerTask;

class FinishTask extends TimerTask {
	final AddTruckHandler handler;

	FinishTask(AddTruckHandler h) {
		handler = h;
	}

	@Override
	public void run() {
		handler.activity.setResult(888);
		handler.activity.finish();
	}
}

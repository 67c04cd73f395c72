/*
 * Runs on a Timer thread after UpdateTruckHandler's success delay, setting result code 888 on
 * UpdateTruckActivity and then closing it.
 */
package com.pritatec.shipper.truck;

import java.util.TimerTask;

class FinishActivityTask extends TimerTask {
	
	final UpdateTruckHandler handler;
	
	FinishActivityTask(UpdateTruckHandler handler){
		
		this.handler = handler;
		
	}

	@Override
	public void run() {
		handler.activity.setResult(888);
		handler.activity.finish();
	}
}

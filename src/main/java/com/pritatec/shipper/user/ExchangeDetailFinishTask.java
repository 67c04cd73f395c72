/*
 * Timer task that closes the handler's exchange detail activity when the delayed close fires.
 */
package com.pritatec.shipper.user;

import java.util.TimerTask;

class ExchangeDetailFinishTask extends TimerTask {
	
	final ExchangeDetailHandler handler;
	
	
	ExchangeDetailFinishTask(ExchangeDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.finish();
	}
};

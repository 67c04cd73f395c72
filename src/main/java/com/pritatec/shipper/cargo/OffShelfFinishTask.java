/*
 * Reaches the detail activity back through the handler, confirm listener and click listener, then
 * sets result 888 and finishes it.
 */
package com.pritatec.shipper.cargo;

import java.util.TimerTask;

class OffShelfFinishTask extends TimerTask {
	final OffShelfHandler owner;
	
	OffShelfFinishTask(OffShelfHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.owner.activity.setResult(888);
		owner.owner.owner.activity.finish();
	}
}

/*
 * Timer task that sets result code 888 on the detail activity and finishes it. It runs on the
 * Timer's own thread.
 */
package com.pritatec.shipper.cargo;

import java.util.TimerTask;

class DeleteFinishTask extends TimerTask {
	final MyCargoDetailDeleteHandler owner;
	
	DeleteFinishTask(MyCargoDetailDeleteHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.setResult(888);
		owner.activity.finish();
	}
}

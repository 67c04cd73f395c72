/*
 * Timer task that, on each run, sends empty message 101 to the home fragment's autoPlayHandler.
 */
package com.pritatec.shipper;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask {
	final HomePage owner;
	DelayedMessageTask(HomePage owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.homeFragment.autoPlayHandler.sendEmptyMessage(101);
	}
}

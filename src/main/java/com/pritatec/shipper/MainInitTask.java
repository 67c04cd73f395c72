/*
 * Runnable that calls MainActivity.loadData on whatever thread runs it.
 */
package com.pritatec.shipper;

class MainInitTask implements Runnable {
	final MainActivity mainActivity;
	MainInitTask(MainActivity owner) {
		this.mainActivity = owner;
	}
	@Override
	public void run() {
		mainActivity.loadData();
	}
}

package com.pritatec.shipper.truck;

/**
 * Implements ch, but all three callbacks are empty, so page changes have no effect here.
 */
class UserTruckMapPageChangeListener implements android.support.v4.view.ch {
	
	final UserTruckMapActivity activity;
	
	UserTruckMapPageChangeListener(UserTruckMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {
	}

	@Override
	public void a(int value) {
	}

	@Override
	public void b(int value) {
	}
}

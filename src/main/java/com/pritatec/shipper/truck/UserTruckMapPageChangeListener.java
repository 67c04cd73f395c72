package com.pritatec.shipper.truck;

import android.support.v4.view.ViewPager;

/**
 * Implements ViewPager.OnPageChangeListener, but all three callbacks are empty, so page changes have no effect here.
 */
class UserTruckMapPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final UserTruckMapActivity activity;
	
	UserTruckMapPageChangeListener(UserTruckMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int value) {
	}

	@Override
	public void onPageScrollStateChanged(int value) {
	}
}

/*
 * Supplies ViewPager pages straight from UserTruckMapActivity's fragments list, so page count and
 * order follow that list and getItem's position must be within it.
 */
package com.pritatec.shipper.truck;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TruckMapPagerAdapter extends FragmentPagerAdapter {
	final UserTruckMapActivity activity;
	
	TruckMapPagerAdapter(UserTruckMapActivity activity, FragmentManager fm){
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}
}

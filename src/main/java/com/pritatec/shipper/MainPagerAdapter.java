/*
 * Pager adapter that serves MainActivity's pages list directly. The count is the list's size, and
 * each position returns the fragment stored at that index.
 */
package com.pritatec.shipper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity mainActivity;

	MainPagerAdapter(MainActivity owner, FragmentManager fm) {
		super(fm);
		this.mainActivity = owner;
	}

	@Override
	public int getCount() {
		return mainActivity.pages.size();
	}

	@Override
	public Fragment getItem(int position) {
		return mainActivity.pages.get(position);
	}
}

/*
 * Click listener that ignores which view was clicked and always forwards to
 * MainActivity.onMainViewClicked.
 */
package com.pritatec.shipper;

import android.view.View;

class MainViewClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainViewClickListener(MainActivity owner) {
		this.mainActivity = owner;
	}

	@Override
	public void onClick(View v) {
		mainActivity.onMainViewClicked();
	}
}

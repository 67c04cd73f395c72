/*
 * Starts AddFamTruckActivity from the list screen's add action with request code 888, the result
 * code AddFamTruckDoneListener sets after an add.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for add truck action
 * 
 */
class FamTruckListAddClickListener implements View.OnClickListener {

	final FamTruckListActivity activity;

	FamTruckListAddClickListener(FamTruckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, AddFamTruckActivity.class);
		activity.startActivityForResult(intent,
				888);
	}
}

/*
 * Opens AddFamTruckActivity from the list footer with request code 888, the same code
 * AddFamTruckDoneListener sets as the result after an add.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for footer add truck button
 * 
 */
class FamTruckFooterAddClickListener implements View.OnClickListener {

	final FamTruckListActivity activity;

	FamTruckFooterAddClickListener(FamTruckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, AddFamTruckActivity.class);
		activity.startActivityForResult(intent,
				888);
	}
}

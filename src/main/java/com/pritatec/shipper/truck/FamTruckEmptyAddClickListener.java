package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for add frequently truck when list is empty
 * 
 */
class FamTruckEmptyAddClickListener implements View.OnClickListener {

	final FamTruckListActivity activity;

	FamTruckEmptyAddClickListener(FamTruckListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Same add action, reached from the empty view. It also uses request code 888.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, AddFamTruckActivity.class);
		activity.startActivityForResult(intent,
				888);
	}
}

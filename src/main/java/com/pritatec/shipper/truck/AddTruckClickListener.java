/*
 * Opens AddTruckActivity from UserTruckListActivity on click with request code 888, the same code
 * that activity uses when it handles results from its other launched screens.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;

class AddTruckClickListener implements View.OnClickListener {
	
	final UserTruckListActivity activity;
	
	AddTruckClickListener(UserTruckListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, AddTruckActivity.class);
		
		activity.startActivityForResult(intent, 888);
	}
}

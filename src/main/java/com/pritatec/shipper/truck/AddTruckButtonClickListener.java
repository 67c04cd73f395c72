/*
 * Opens AddTruckActivity when the truck list's add button is clicked, using request code 888 so
 * UserTruckListActivity gets the result back in its activity-result callback.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;

class AddTruckButtonClickListener implements View.OnClickListener {
	
	final UserTruckListActivity activity;
	
	AddTruckButtonClickListener(UserTruckListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, AddTruckActivity.class);
		
		activity.startActivityForResult(intent, 888);
	}
}

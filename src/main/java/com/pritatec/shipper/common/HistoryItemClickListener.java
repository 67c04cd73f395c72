/*
 * Opens the detail screen for a tapped history entry. Object type 0 starts CargoDetailsActivity
 * with the id as the string extra "CargoId". Type 1 starts TruckCommonDetailActivity with the int
 * extra "id" and no flag. Any other type does nothing.
 */
package com.pritatec.shipper.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.CargoDetailsActivity;
import com.pritatec.shipper.common.model.HistoryInfo;
import com.pritatec.shipper.truck.TruckCommonDetailActivity;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryListActivity activity;
	HistoryItemClickListener(HistoryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		// Subtracts one because position 0 of the list is its header row.
		HistoryInfo history = activity.histories.get(position - 1);
		switch (history.getObjectType()) {
		case 0:
			intent = new Intent(activity.context, CargoDetailsActivity.class);
			// The id is sent as a String here, but as an int in the truck branch.
			intent.putExtra("CargoId", history.getObjectId() + "");
			activity.startActivity(intent);
			break;
		case 1:
			intent = new Intent(activity.context, TruckCommonDetailActivity.class);
			intent.putExtra("id", history.getObjectId());
			activity.startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	

}

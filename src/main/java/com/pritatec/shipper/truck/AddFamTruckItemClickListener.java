/*
 * Opens the detail screen of the tapped truck in the familiar-truck adding list. It reads the
 * truck from the activity's list and starts TruckCommonDetailActivity for a result.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.truck.model.TruckInfo;

class AddFamTruckItemClickListener implements AdapterView.OnItemClickListener {

	final AddFamTruckActivity activity;
	
	AddFamTruckItemClickListener(AddFamTruckActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		
		try {
			Intent intent = new Intent(activity.context, TruckCommonDetailActivity.class);
			// Rows are one ahead of truckList: row 1 opens truckList[0]. Row 0 throws, and the
			// exception is caught and printed.
			intent.putExtra("truckId", ((TruckInfo)activity.list.get(index-1)).getTruckId());
			// Both extras carry the same truck id.
			intent.putExtra("id", ((TruckInfo)activity.list.get(index-1)).getTruckId());
			
			// The reply for request code 888 goes to the activity's onActivityResult, not to this
			// listener.
			activity.startActivityForResult(intent, 888);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}

/*
 * Opens MyTruckDetailActivity for the tapped row of the user's truck list. It passes the truck id
 * twice, under truckId and id, plus self=true, and uses request code 888.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.truck.model.TruckInfo;

class MyTruckItemClickListener implements AdapterView.OnItemClickListener {

	final UserTruckListActivity activity;
	
	MyTruckItemClickListener(UserTruckListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		
		try {
			Intent intent = new Intent(activity.context, MyTruckDetailActivity.class);
			// Row positions are offset by one, so position 1 reads trucks.get(0); position 0 asks
			// for index -1, and the exception is only printed.
			intent.putExtra("truckId", ((TruckInfo)activity.trucks.get(index-1)).getTruckId());
			intent.putExtra("id", ((TruckInfo)activity.trucks.get(index-1)).getTruckId());
			intent.putExtra("self", true);
			
			activity.startActivityForResult(intent, 888);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}

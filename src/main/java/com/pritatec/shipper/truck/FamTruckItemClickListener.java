/*
 * Opens FamTruckDetailActivity for the tapped truck, passing flag 1 and the truck id, and waits
 * for a result under request code 888.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener for list item of truck
 * 
 */
class FamTruckItemClickListener implements AdapterView.OnItemClickListener {

	final FamTruckListActivity activity;

	FamTruckItemClickListener(FamTruckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View contentView, int position,
			long id) {
		try {
			Intent intent = new Intent(activity.context,
					FamTruckDetailActivity.class);
			intent.putExtra("flag", 1);
			// List positions are one ahead of truckList indexes, so position 1 opens index 0; a
			// position out of range throws inside the try and is only printed.
			intent.putExtra("id", activity.truckList.get(position - 1)
					.getTruckId());
			activity.startActivityForResult(intent,
					888);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

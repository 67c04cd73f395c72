/*
 * Applies a truck picked in the selection dialog. It becomes selectedTruck, its plate number is
 * shown, and its id is stored as a string in selectedTruckId, the same way
 * PublishEmptyTruckHandler preselects the first truck.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.truck.dialog.OnTruckSelectedListener;
import com.pritatec.shipper.truck.model.TruckInfo;

/**
 * select listener for selecting action
 * 
 */
class PublishEmptyTruckSelectListener implements OnTruckSelectedListener {

	final PublishEmptyTruckActivity activity;

	PublishEmptyTruckSelectListener(PublishEmptyTruckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTruckSelected(TruckInfo selected) {
		activity.selectedTruck = selected;
		activity.plateView
				.setText(activity.selectedTruck.getTruckPlateNumber());
		activity.selectedTruckId = activity.selectedTruck.getTruckId() + "";
	}
}

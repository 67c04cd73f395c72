/*
 * Removes the row at the given adapter position from the activity's trucks list and refreshes the
 * adapter. It then lets the activity update its empty state from the shortened list.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.adapter.ExpectedFlowCallback;

/**
 * Click listener to remove position from listview
 * 
 */
class PublishEmptyTruckRemoveListener implements ExpectedFlowCallback {

	final PublishEmptyTruckActivity activity;

	PublishEmptyTruckRemoveListener(PublishEmptyTruckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete(int position) {
		activity.trucks.remove(position);
		activity.adapter.notifyDataSetChanged();
		activity.refreshEmptyState();
	}
}

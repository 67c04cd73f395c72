/*
 * Removes the deleted row from AddTruckActivity's items, tells the adapter the data changed, then
 * calls the activity's refreshState on the shorter list.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.adapter.ExpectedFlowCallback;

class ItemRemoveListener implements ExpectedFlowCallback {
	final AddTruckActivity activity;

	ItemRemoveListener(AddTruckActivity a) {
		activity = a;
	}

	@Override
	public void onDelete(int position) {
		activity.items.remove(position);
		activity.adapter.notifyDataSetChanged();
		activity.refreshState();
	}
}

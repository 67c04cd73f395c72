/*
 * Deletes the row at the given position from UpdateTruckActivity's itemList, then has the adapter
 * and the activity redraw.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.adapter.ExpectedFlowCallback;

class ListItemRemoveListener implements ExpectedFlowCallback {
	final UpdateTruckActivity activity;
	
	ListItemRemoveListener(UpdateTruckActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDelete(int position) {
		// position must be inside itemList, or remove throws before any redraw.
		activity.itemList.remove(position);
		activity.adapter.notifyDataSetChanged();
		activity.refreshView();
		
	}
}

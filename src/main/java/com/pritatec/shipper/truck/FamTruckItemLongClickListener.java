/*
 * On long press, looks up the truck under the pressed row and shows an action sheet whose confirm
 * callback deletes that truck.
 */
package com.pritatec.shipper.truck;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.view.ActionSheetDialog;
import com.pritatec.shipper.truck.model.TruckInfo;

/**
 * Long click listener for list item of truck
 * 
 */
class FamTruckItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final FamTruckListActivity activity;

	FamTruckItemLongClickListener(FamTruckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Valid positions run from 1 to the list size, mapping to indexes 0 to size-1; anything
		// else returns false and leaves the press unconsumed.
		if (position < 1 || position > activity.truckList.size()) {
			return false;
		}
		TruckInfo item = activity.truckList.get(position - 1);
		if (null != item) {
			int truckId = item.getTruckId();

			ActionSheetDialog asd = new ActionSheetDialog(activity.context);
			asd.setCallback(new FamTruckDeleteConfirmListener(this, truckId,
					position));
			asd.show();
		}
		// The press is consumed even when the entry is null and no sheet is shown.
		return true;
	}
}

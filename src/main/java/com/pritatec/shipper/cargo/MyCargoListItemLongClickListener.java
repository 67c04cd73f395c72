/*
 * A long press on a real cargo row opens an action sheet whose confirm removes that row. A press
 * on the header or past the end of the list opens nothing.
 */
package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.view.ActionSheetDialog;

class MyCargoListItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyCargoListActivity activity;

	MyCargoListItemLongClickListener(MyCargoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// the list has a header row, so item positions are shifted by one
		int index = position - 1;
		MyCargoInfo cargoInfo = (index >= 0 && index < activity.cargoList.size()) ? activity.cargoList.get(index) : null;
		if (cargoInfo != null) {
			ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity.context);
			// The raw position is passed here, and MyCargoListItemActionListener subtracts one
			// itself.
			actionSheetDialog.setCallback(new MyCargoListItemActionListener(this, position));
			actionSheetDialog.show();
		}

		// Returning true in every case consumes the long press, so no item click follows it.
		return true;
	}
}

/*
 * Adapter item callback that asks the activity to remove the given position. The position is
 * passed through unchanged, with no header offset.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.adapter.MyCargoItemListener;

class MyCargoListItemCallback implements MyCargoItemListener {
	final MyCargoListActivity activity;
	
	MyCargoListItemCallback(MyCargoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int position) {
		activity.removeItem(position);
	}
}

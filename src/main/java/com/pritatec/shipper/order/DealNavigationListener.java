/*
 * Turns a selection in the action bar's navigation list into a status filter on DealListActivity
 * and reloads its data.
 */
package com.pritatec.shipper.order;

import com.actionbarsherlock.app.ActionBar;
import com.pritatec.shipper.R;

class DealNavigationListener implements ActionBar.OnNavigationListener {
	String[] statusNames;
	final DealListActivity activity;

	DealNavigationListener(DealListActivity activity) {
		this.activity = activity;
		statusNames = activity.getResources().getStringArray(
				R.array.order_status);
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Position 0 means no filter (-1). Positions 1 to 4 map to the same status number, e.g.
		// position 3 sets 3. Any other position keeps the previous filter but still reloads.
		switch (itemPosition) {
		case 0:
			activity.statusFilter = -1;
			break;
		case 1:
			activity.statusFilter = 1;
			break;
		case 2:
			activity.statusFilter = 2;
			break;
		case 3:
			activity.statusFilter = 3;
			break;
		case 4:
			activity.statusFilter = 4;
			break;
		default:
			break;
		}
		activity.loadData();
		// Returning true reports the selection as handled.
		return true;
	}
}

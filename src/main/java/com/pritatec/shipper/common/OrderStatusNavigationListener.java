/*
 * Turns a choice in the action-bar navigation list into HistoryListActivity.statusType and reloads
 * the history through loadHistory.
 */
package com.pritatec.shipper.common;

import com.actionbarsherlock.app.ActionBar;
import com.pritatec.shipper.R;

class OrderStatusNavigationListener implements ActionBar.OnNavigationListener {

	final HistoryListActivity activity;
	String[] statusNames;
	OrderStatusNavigationListener(HistoryListActivity activity){
		this.activity = activity;
		statusNames = activity.getResources().getStringArray(R.array.order_status);
	}
	
	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// maps the navigation item to the status code sent to the server
		switch (itemPosition) {
		case 0:
			activity.statusType = -1;
			break;
		case 1:
			activity.statusType = 0;
			break;
		case 2:
			activity.statusType = 1;
			break;
		case 3:
			activity.statusType = 2;
			break;
		case 4:
			activity.statusType = 9;
			break;
		}
		activity.loadHistory();
		return true;
	}

}

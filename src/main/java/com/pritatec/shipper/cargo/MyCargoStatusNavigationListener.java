/*
 * Maps the action-bar status dropdown to a status code and reloads the list.
 */
package com.pritatec.shipper.cargo;

import com.actionbarsherlock.app.ActionBar;
import com.pritatec.shipper.R;

class MyCargoStatusNavigationListener implements ActionBar.OnNavigationListener {
	final MyCargoListActivity activity;
	String[] statusNames;

	MyCargoStatusNavigationListener(MyCargoListActivity activity) {
		this.activity = activity;
		this.statusNames = activity.getResources().getStringArray(R.array.my_cargo_status);
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Position 0 sets "1" and position 1 sets "2"; any other position keeps the previous code
		// but still reloads.
		switch (itemPosition) {
		case 0:
			activity.statusCode = "1";
			break;

		case 1:
			activity.statusCode = "2";
			break;
		}

		activity.loadCargoList();
		
		return true;
	}
}

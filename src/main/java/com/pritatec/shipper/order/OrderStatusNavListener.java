/*
 * Maps the selected action-bar drop-down entry to OrderListActivity.statusFilter: position 0 to
 * "-1" and positions 1–3 to "1"–"3". It then reloads the list from the first page. Positions
 * beyond 3 keep the previous filter but still reload.
 */
package com.pritatec.shipper.order;

import com.actionbarsherlock.app.ActionBar;
import com.pritatec.shipper.R;

class OrderStatusNavListener implements ActionBar.OnNavigationListener {
	final OrderListActivity activity;
	String[] statusNames;

	OrderStatusNavListener(OrderListActivity activity) {
		this.activity = activity;
		statusNames = activity.getResources().getStringArray(R.array.order_status);
	}

	@Override
	public boolean onNavigationItemSelected(int position, long itemId) {
		switch (position) {
		case 0:
			activity.statusFilter = "-1";
			break;
		case 1:
			activity.statusFilter = "1";
			break;
		case 2:
			activity.statusFilter = "2";
			break;
		case 3:
			activity.statusFilter = "3";
			break;
		default:
			break;
		}

		// 重新请求此状态下的列表信息
		activity.onSystemMessage();
		return true;
	}

}

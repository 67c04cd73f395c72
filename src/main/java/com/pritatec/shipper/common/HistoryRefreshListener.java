/*
 * On refresh, this resets pageIndex to 1 and fetches the first 20 entries for the current
 * statusType. The handler treats page 1 as a full replacement of the list.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.CancelCallback;

class HistoryRefreshListener implements CancelCallback {

	final HistoryListActivity activity;
	HistoryRefreshListener(HistoryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancel() {
		activity.pageIndex = 1;
		new UserApi(activity.context, activity.handler).getOperateHistoryByType(activity.statusType,activity.pageIndex,20);
	}

}

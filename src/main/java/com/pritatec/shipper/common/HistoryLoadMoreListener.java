/*
 * When the list asks for more, this requests page pageIndex of 20 history entries for the current
 * statusType. The handler then advances pageIndex.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.RefreshCallback;

class HistoryLoadMoreListener implements RefreshCallback {

	final HistoryListActivity activity;
	HistoryLoadMoreListener(HistoryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onComplete() {
		new UserApi(activity.context, activity.handler).getOperateHistoryByType(activity.statusType,activity.pageIndex,20);
	
	}

}

/*
 * On refresh, this resets pageIndex to 1 and fetches 20 favorites again. The handler treats page 1
 * as a replacement of the whole list.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.CancelCallback;

class FavoriteRefreshListener implements CancelCallback {

	final FavoriteListActivity activity;
	FavoriteRefreshListener(FavoriteListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancel() {
		activity.pageIndex = 1;
		new UserApi(activity.context, activity.handler).findFavoriteList(activity.pageIndex, 20);
	}

}

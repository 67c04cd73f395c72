/*
 * When the list asks for more, this requests page pageIndex of 20 favorites. The result goes to
 * the activity's handler, which then advances pageIndex.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.RefreshCallback;

class FavoriteLoadMoreListener implements RefreshCallback {

	final FavoriteListActivity activity;
	FavoriteLoadMoreListener(FavoriteListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onComplete() {
		new UserApi(activity.context, activity.handler).findFavoriteList(activity.pageIndex, 20);
	
	}

}

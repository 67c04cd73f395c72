/*
 * Sends an add-favorite request for the shown truck when tapped. The reply goes to a new
 * CollectTruckHandler, which is given this listener, to reach the activity, and the button it will
 * update.
 */
package com.pritatec.shipper.truck;

import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.common.request.UserApi;

/*
 * 收藏车辆
 */
class FollowTruckClickListener implements View.OnClickListener {
	
	final TruckCommonDetailActivity activity;
	private final Button followButton;
	
	FollowTruckClickListener(TruckCommonDetailActivity activity, Button followButton) {
		this.activity = activity;
		this.followButton = followButton;
	}
	
	@Override
	public void onClick(View v) {
		
		UserApi userApi = new UserApi(activity.context, new CollectTruckHandler(this, followButton));
		userApi.addFavorite(activity.truckId, 1);
		
	}
	
}

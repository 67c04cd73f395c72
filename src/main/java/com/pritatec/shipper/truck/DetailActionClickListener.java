/*
 * On click, sends an add-favorite request for the detail screen's truckId with a second argument
 * of 1. The reply goes to a TruckButtonHandler that is given this listener and the button.
 */
package com.pritatec.shipper.truck;

import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.common.request.UserApi;

class DetailActionClickListener implements View.OnClickListener {
	final FamTruckDetailActivity activity;
	private final Button button;

	DetailActionClickListener(FamTruckDetailActivity a, Button b) {
		activity = a;
		button = b;
	}

	@Override
	public void onClick(View v) {
		UserApi userApi = new UserApi(activity.context,
				new TruckButtonHandler(this, button));

		userApi.addFavorite(activity.truckId, 1);
	}

}

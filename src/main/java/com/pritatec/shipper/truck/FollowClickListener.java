/*
 * On click, a logged-in user sends a request that adds the current truckId to familiar trucks, and
 * FollowResultHandler handles the reply and updates the button. A user who is not logged in is
 * taken to the login screen instead, and no request is sent.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.truck.request.TruckRequest;
import com.pritatec.shipper.user.LoginActivity;

class FollowClickListener implements View.OnClickListener {
	final FamTruckDetailActivity activity;
	private final Button button;

	FollowClickListener(FamTruckDetailActivity a, Button b) {
		activity = a;
		button = b;
	}

	@Override
	public void onClick(View v) {
		if (AppState.isLoggedIn()) {
			TruckRequest truckRequest = new TruckRequest(activity.context,
					new FollowResultHandler(this, button));
			truckRequest.addFamiliarTruck(activity.truckId);
		} else {
			activity.startActivity(new Intent(activity.context,
					LoginActivity.class));
		}
	}
}

/*
 * Sends resendCargo for the shown cargo's id. Each click creates a new RepublishHandler that keeps
 * this listener so it can reach the activity's resend button.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.view.View;

import com.pritatec.shipper.cargo.net.CargoRequest;

class RepublishClickListener implements View.OnClickListener {
	final MyCargoDetailActivity activity;

	RepublishClickListener(MyCargoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Handler handler = new RepublishHandler(this);
		CargoRequest request = new CargoRequest(activity.context, handler);
		request.resendCargo(activity.cargo.getCargoId());
	}
}

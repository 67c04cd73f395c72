/*
 * Opens DeliverCargoActivity from CreateOrderActivity when the bound view is clicked. It uses the
 * activity's context and request code 888, so the result comes back to that activity's
 * onActivityResult.
 */
package com.pritatec.shipper.order;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.cargo.DeliverCargoActivity;

class AddCargoClickListener implements View.OnClickListener {
	final CreateOrderActivity activity;

	AddCargoClickListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context, DeliverCargoActivity.class);
		activity.startActivityForResult(intent, 888);
	}
}

/*
 * On confirm, sends confirmCargoStatus for the activity's cargo id with a new OffShelfHandler
 * owned by this listener. That creates the owner chain OffShelfFinishTask later walks back to the
 * activity. Cancel does nothing.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.ConfirmCallback;

class OffShelfConfirmListener implements ConfirmCallback {
	final OffShelfClickListener owner;
	
	OffShelfConfirmListener(OffShelfClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		Handler handler = new OffShelfHandler(this);
		CargoRequest request = new CargoRequest(owner.activity.context, handler);
		request.confirmCargoStatus(owner.activity.cargo.getCargoId());
	}
	
	@Override
	public void onCancel() {
		
	}
}

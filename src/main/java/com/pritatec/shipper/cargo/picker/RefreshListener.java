/*
 * Pull-to-refresh callback, wired through the CancelCallback interface. It resets pageIndex to 0
 * and reloads from offset 0, which makes CargoTemplateListHandler clear and refill the list.
 */
package com.pritatec.shipper.cargo.picker;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.CancelCallback;

class RefreshListener implements CancelCallback {
	final CargoTemplateListActivity outer;

	RefreshListener(CargoTemplateListActivity activity) {
		outer = activity;
	}

	@Override
	public void onCancel() {
		outer.pageIndex = 0;
		new CargoRequest(outer.context, outer.handler).loadMyCargoTemplates(
				outer.pageIndex * 20, 20);
	}
}

/*
 * On pull-to-refresh, resets pageIndex to 0 and then requests the first page with the current
 * filters. The fragment handler therefore replaces the list instead of appending to it.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.CancelCallback;

class CargoFragmentRefreshListener implements CancelCallback {
	final CargoFragment fragment;

	CargoFragmentRefreshListener(CargoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel() {
		fragment.pageIndex = 0;
		CargoRequest request = new CargoRequest(fragment.getActivity(), fragment.handler);
		request.searchCargoFromApp("null", fragment.truckTypeCode, fragment.truckLengthCode, fragment.cargoWeightCode,
				fragment.startCode, fragment.endCode, fragment.pageIndex * 20, 20);
	}
}

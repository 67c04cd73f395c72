/*
 * When the list asks for more rows, requests the next page with the fragment's current filter
 * codes and pageIndex * 20 (40 after two pages). The reply goes to the fragment handler, which
 * appends it and bumps pageIndex.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.RefreshCallback;

class CargoFragmentLoadMoreListener implements RefreshCallback {
	final CargoFragment fragment;
	
	CargoFragmentLoadMoreListener(CargoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete() {
		CargoRequest request = new CargoRequest(fragment.getActivity(), fragment.handler);
		request.searchCargoFromApp("null", fragment.truckTypeCode, fragment.truckLengthCode, fragment.cargoWeightCode,
				fragment.startCode, fragment.endCode, fragment.pageIndex * 20, 20);
	}
}

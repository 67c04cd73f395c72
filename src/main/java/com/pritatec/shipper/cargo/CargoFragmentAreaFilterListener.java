/*
 * Drives the type filter popup and button. While the popup is open, the type button shows the up
 * arrow in the highlight colour; on dismiss it goes back to the down arrow. Choosing an attribute
 * stores its code as truckTypeCode, restarts paging and requests the first page through the
 * fragment's shared handler, which fills the list.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.R;
import com.pritatec.shipper.cargo.picker.PopupCallback;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;

class CargoFragmentAreaFilterListener implements PopupCallback {
	final CargoFragment fragment;

	CargoFragmentAreaFilterListener(CargoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPopupShow() {
		this.fragment.typeButton.setCompoundDrawables(null, null, this.fragment.upArrow, null);
		this.fragment.typeButton.setTextColor(fragment.getResources().getColor(R.color.cheng));
	}

	@Override
	public void onAttributeChosen(AttributeInfo attribute) {
		this.fragment.truckTypeCode = attribute.getCode();
		this.fragment.typeButton.setText(attribute.getName());

		// The reset must come before the request, because the handler clears the list only when
		// pageIndex is 0; 0 * 20 then passes 0.
		this.fragment.pageIndex = 0;
		ProgressDialogUtil.show(this.fragment.context, "正在加载中...");

		CargoRequest request = new CargoRequest(fragment.getActivity(), this.fragment.handler);
		request.searchCargoFromApp("null", this.fragment.truckTypeCode, this.fragment.truckLengthCode,
				this.fragment.cargoWeightCode, this.fragment.startCode, this.fragment.endCode, this.fragment.pageIndex
						* 20, 20);

		// Called right after the search request is sent, so both run with the same filter codes.
		this.fragment.loadCargoSummary();
	}

	@Override
	public void onPopupDismiss() {
		this.fragment.typeButton.setCompoundDrawables(null, null, this.fragment.downArrow, null);
		this.fragment.typeButton.setTextColor(fragment.getResources().getColor(R.color.light_black));
	}
}

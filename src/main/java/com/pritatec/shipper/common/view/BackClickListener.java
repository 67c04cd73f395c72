/*
 * Handles the back button in the area picker by making the parent of the current area current and
 * refreshing the title, the back button and the city grid.
 */
package com.pritatec.shipper.common.view;

import android.view.View;

import com.pritatec.shipper.frame.log.StringUtil;

class BackClickListener implements View.OnClickListener {

	final AreaPickerActivity owner;

	BackClickListener(AreaPickerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Looks up the parent by code; the back button hides when the result has an empty code,
		// and the grid then lists the children of "00".
		owner.currentArea = owner.areaSource.findByCode(owner.currentArea
				.getParentCode());
		if (StringUtil.isEmpty(owner.currentArea.getCode())) {
			owner.backButton.setVisibility(View.GONE);
		} else {
			owner.backButton.setVisibility(View.VISIBLE);
		}
		owner.titleText.setText(owner.currentArea.getName());
		if (StringUtil.isEmpty(owner.currentArea.getCode())) {
			owner.cityList.clear();
			owner.cityList.addAll(owner.areaSource.listChildren("00"));
			owner.areaAdapter.notifyDataSetChanged();
		} else {
			owner.loadCities();
		}
	}
}

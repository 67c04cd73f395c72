/*
 * Handles taps in the area picker's city grid by making the tapped area current and updating the
 * title and the back button.
 */
package com.pritatec.shipper.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.frame.log.StringUtil;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final AreaPickerActivity owner;

	CityItemClickListener(AreaPickerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.currentArea = owner.cityList.get(position);
		if (StringUtil.isEmpty(owner.currentArea.getCode())) {
			owner.backButton.setVisibility(View.GONE);
		} else {
			owner.backButton.setVisibility(View.VISIBLE);
		}
		owner.titleText.setText(owner.currentArea.getName());
		// Children are loaded only for areas with a non-empty code; otherwise the grid keeps its
		// current items.
		if (!StringUtil.isEmpty(owner.currentArea.getCode())) {
			owner.loadCities();
		}
	}
}

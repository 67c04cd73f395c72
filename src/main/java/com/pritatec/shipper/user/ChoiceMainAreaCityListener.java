/*
 * Handles a tap in the city column of the area picker. It marks only that city as selected and
 * records its name in selectedNames[1]. It then either returns the city at once or loads that
 * city's districts into the next column.
 */
package com.pritatec.shipper.user;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 城市选择监听器
 * 
 */
class ChoiceMainAreaCityListener implements AdapterView.OnItemClickListener {

	final ChoiceMainAreaActivity	activity;

	ChoiceMainAreaCityListener(ChoiceMainAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The row at position maps to cities[position - 1], so position 1 selects the first city.
		AreaInfo info = this.activity.cities.get(position - 1);
		for (AreaInfo area : this.activity.cities) {
			area.setSelected(false);
		}
		// Picking a different city (names compared without regard to case) clears the district
		// name and selectedCode; re-tapping the same city keeps them.
		if (!info.getName().equalsIgnoreCase(this.activity.selectedNames[1])) {
			this.activity.selectedNames[1] = info.getName();
			this.activity.selectedCode = this.activity.selectedNames[2] = "";
		}
		info.setSelected(true);
		this.activity.cityAdapter.notifyDataSetChanged();
		// A city whose code equals its parent code has no district step: returnArea is called with
		// it and the district list is emptied.
		if (StringUtil.isEqual(info.getCode(), info.getParentCode())) {
			ChoiceMainAreaActivity.returnArea(this.activity, info);
			this.activity.districts.clear();
			this.activity.districtAdapter.notifyDataSetChanged();
		} else {
			this.activity.districts.clear();
			this.activity.districts.addAll(this.activity.areaService.listChildren(info.getCode()));
			this.activity.districtAdapter.notifyDataSetChanged();
		}
	}

}

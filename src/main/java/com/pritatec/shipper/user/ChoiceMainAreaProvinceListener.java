/*
 * Handles a province tap in the area picker. It marks only that province as selected, then either
 * returns it directly or reloads the city list. The district list is emptied in both paths, so no
 * districts from an earlier province remain.
 */
package com.pritatec.shipper.user;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 省份选择监听器
 * 
 */
class ChoiceMainAreaProvinceListener implements AdapterView.OnItemClickListener {

	final ChoiceMainAreaActivity	activity;

	ChoiceMainAreaProvinceListener(ChoiceMainAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		AreaInfo info = this.activity.provinces.get(position - 1);
		for (AreaInfo area : this.activity.provinces) {
			area.setSelected(false);
		}
		info.setSelected(true);
		// Switching to a different province clears selectedCode and the city and district names;
		// tapping the same province again keeps them.
		if (!info.getName().equalsIgnoreCase(this.activity.selectedNames[0])) {
			this.activity.selectedNames[0] = info.getName();
			this.activity.selectedCode = this.activity.selectedNames[2] = this.activity.selectedNames[1] = "";
		}
		this.activity.provinceAdapter.notifyDataSetChanged();
		// A province whose code is the literal string "null" is returned at once through
		// returnArea, and both lower lists are emptied.
		if (StringUtil.isEqual(info.getCode(), "null")) {
			ChoiceMainAreaActivity.returnArea(this.activity, info);
			this.activity.cities.clear();
			this.activity.cityAdapter.notifyDataSetChanged();
			this.activity.districts.clear();
			this.activity.districtAdapter.notifyDataSetChanged();
		} else {
			this.activity.cities.clear();
			this.activity.cities.addAll(this.activity.areaService.listChildren(info.getCode()));
			this.activity.cityAdapter.notifyDataSetChanged();
			this.activity.districts.clear();
			this.activity.districtAdapter.notifyDataSetChanged();
		}
	}

}

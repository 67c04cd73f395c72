/*
 * Handles a district tap, the last column of the area picker. It marks that district alone as
 * selected, fills selectedNames[2] and selectedCode from it, and calls finishSelection.
 */
package com.pritatec.shipper.user;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;

/**
 * 区县选择监听器
 * 
 */
class ChoiceMainAreaDistrictListener implements AdapterView.OnItemClickListener {

	final ChoiceMainAreaActivity	activity;

	ChoiceMainAreaDistrictListener(ChoiceMainAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// As in the other columns, row position 1 maps to districts[0].
		AreaInfo info = this.activity.districts.get(position - 1);
		for (AreaInfo area : this.activity.districts) {
			area.setSelected(false);
		}
		info.setSelected(true);
		this.activity.districtAdapter.notifyDataSetChanged();
		this.activity.selectedNames[2] = info.getName();
		this.activity.selectedCode = info.getCode();
		this.activity.finishSelection();
	}

}

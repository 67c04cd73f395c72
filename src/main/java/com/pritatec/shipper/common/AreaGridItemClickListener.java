/*
 * Handles a tap on a cell of the area grid in DetailAreaGridActivity. It makes the tapped area the
 * activity's selection and shows the back view only when that area has a non-empty code. It stores
 * the area's name in the province, city or district field according to the code's length, then
 * retitles the screen and descends into the area's children through reloadAreas. The three name
 * fields keep their values across taps, and ConfirmAreaClickListener later joins them.
 */
package com.pritatec.shipper.common;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.log.StringUtil;

class AreaGridItemClickListener implements AdapterView.OnItemClickListener {

	final DetailAreaGridActivity activity;
	AreaGridItemClickListener(DetailAreaGridActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid has no header, so position indexes areas directly, unlike the list listeners,
		// which subtract one.
		activity.selectedArea = activity.areas.get(position);
		// getCode() must not return null here, because the level check below calls length() on it.
		if (StringUtil.isEmpty(activity.selectedArea.getCode())) {
			activity.backView.setVisibility(View.GONE);
		} else {
			activity.backView.setVisibility(View.VISIBLE);
		}

		// the code length tells the level: 2 province, 4 city, else district
		if (activity.selectedArea.getCode().length() == 2) {
			activity.provinceName = activity.selectedArea.getName();
		} else if (activity.selectedArea.getCode().length() == 4) {
			activity.cityName = activity.selectedArea.getName();
		} else {
			// Any other length lands here, including an empty code of length 0.
			activity.districtName = activity.selectedArea.getName();
		}
		activity.titleView.setText(activity.selectedArea.getName());
		if (!StringUtil.isEmpty(activity.selectedArea.getCode())) {
			// Only areas with a code are drilled into; a tap on an area with an empty code leaves
			// the grid's contents unchanged.
			activity.reloadAreas();
		}
	}
	

}

/*
 * Moves up one level in the area grid. It replaces selectedArea by the area found under its
 * parentCode and updates the back view and title. If that parent's code is empty, it refills the
 * grid with the children of "00" minus the first entry; otherwise it reloads the parent's children
 * through reloadAreas.
 */
package com.pritatec.shipper.common;

import android.view.View;

import com.pritatec.shipper.frame.log.StringUtil;

class ParentAreaClickListener implements View.OnClickListener {

	final DetailAreaGridActivity activity;
	ParentAreaClickListener(DetailAreaGridActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// selectedArea must be set before this runs, and findByCode must return an area, because
		// both are used without a null check.
		activity.selectedArea = activity.areaProvider.findByCode(activity.selectedArea
				.getParentCode());
		if (StringUtil.isEmpty(activity.selectedArea.getCode())) {
			activity.backView.setVisibility(View.GONE);
		} else {
			activity.backView.setVisibility(View.VISIBLE);
		}
		activity.titleView.setText(activity.selectedArea.getName());
		if (StringUtil.isEmpty(activity.selectedArea.getCode())) {
			// back at the top level: show the provinces again
			activity.areas.clear();
			activity.areas.addAll(activity.areaProvider.listChildren("00"));
			// The first entry returned for "00" is dropped before the grid is shown.
			activity.areas.remove(0);
			activity.gridAdapter.notifyDataSetChanged();
		} else {
			activity.reloadAreas();
		}
	}
	

}

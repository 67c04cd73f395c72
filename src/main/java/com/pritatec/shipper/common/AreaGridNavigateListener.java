/*
 * Drills down the area grid. A tapped row becomes selectedArea and its name fills the title. The
 * back button shows only when that area has a code, and child rows then load through loadAreas.
 */
package com.pritatec.shipper.common;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.frame.log.StringUtil;

class AreaGridNavigateListener implements AdapterView.OnItemClickListener {
	
	final AreaGridActivity activity;
	
	AreaGridNavigateListener(AreaGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedArea = activity.areas.get(position);
		if (StringUtil.isEmpty(activity.selectedArea.getCode())) {
			activity.backButton.setVisibility(View.GONE);
		} else {
			activity.backButton.setVisibility(View.VISIBLE);
		}
		activity.nameText.setText(activity.selectedArea.getName());
		// A codeless area leaves the grid rows unchanged.
		if (!StringUtil.isEmpty(activity.selectedArea.getCode())) {
			activity.loadAreas();
		}
	}
}

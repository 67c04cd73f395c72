/*
 * Row-click listener that the template list registers on its CListView. The activity separately
 * gives the adapter a CargoTemplateSelectListener for choosing a template.
 */
package com.pritatec.shipper.cargo.picker;

import android.view.View;
import android.widget.AdapterView;

class CargoTemplateItemClickListener implements AdapterView.OnItemClickListener {
	final CargoTemplateListActivity outer;

	CargoTemplateItemClickListener(CargoTemplateListActivity activity) {
		outer = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}

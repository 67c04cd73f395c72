/*
 * Handles a template tap reported by CargoTemplateAdapter. It gives templates.get(position) to the
 * activity's listener and then dismisses the picker; a null listener throws before the dismiss.
 */
package com.pritatec.shipper.cargo.picker;

import com.pritatec.shipper.cargo.adapter.CargoTemplateItemListener;

class CargoTemplateSelectListener implements CargoTemplateItemListener {
	final CargoTemplateListActivity outer;

	CargoTemplateSelectListener(CargoTemplateListActivity activity) {
		outer = activity;
	}

	@Override
	public void onTemplateItemClick(int position) {
		outer.listener.onTemplateSelected(outer.templates.get(position));
		outer.dismiss();
	}
}

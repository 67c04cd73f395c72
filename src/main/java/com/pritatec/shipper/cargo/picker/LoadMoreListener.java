/*
 * Load-more callback of the template list: requests the next 20 templates starting at offset
 * pageIndex * 20, for example offset 40 after two pages.
 */
package com.pritatec.shipper.cargo.picker;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.RefreshCallback;

class LoadMoreListener implements RefreshCallback {
	final CargoTemplateListActivity outer;

	LoadMoreListener(CargoTemplateListActivity activity) {
		outer = activity;
	}

	@Override
	public void onComplete() {
		new CargoRequest(outer.context, outer.handler).loadMyCargoTemplates(
				outer.pageIndex * 20, 20);
	}
}

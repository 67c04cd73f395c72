/*
 * Reloads pay records from page 1 on refresh. Resetting pageIndex first makes both the request and
 * DealListHandler's first-page branch, which clears payRecords, use page 1.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.view.CancelCallback;
import com.pritatec.shipper.user.request.PayPresenter;

class DealListRefreshListener implements CancelCallback {
	final DealListActivity activity;

	DealListRefreshListener(DealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.pageIndex = 1;
		PayPresenter presenter = new PayPresenter(activity.context, activity.handler);
		presenter.requestPayWaterList(activity.pageIndex, 20, activity.periodFilter, activity.statusFilter,
				activity.typeFilter);
	}

}

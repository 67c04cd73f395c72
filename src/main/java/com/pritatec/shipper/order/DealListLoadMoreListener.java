/*
 * Requests page pageIndex of pay records, 20 per page, with the activity's period, status and type
 * filters. pageIndex is the page number itself, already advanced by DealListHandler after each
 * non-empty page.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.view.RefreshCallback;
import com.pritatec.shipper.user.request.PayPresenter;

class DealListLoadMoreListener implements RefreshCallback {
	final DealListActivity activity;

	DealListLoadMoreListener(DealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		PayPresenter presenter = new PayPresenter(activity.context, activity.handler);
		presenter.requestPayWaterList(activity.pageIndex, 20, activity.periodFilter, activity.statusFilter,
				activity.typeFilter);
	}

}

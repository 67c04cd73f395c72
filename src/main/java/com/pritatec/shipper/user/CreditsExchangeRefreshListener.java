/*
 * On pull-to-refresh, resets the activity's pageIndex to 1 and requests the first page of 20
 * exchange records, so the handler clears the list before adding the new rows.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.common.view.CancelCallback;
import com.pritatec.shipper.user.request.UserPresenter;

class CreditsExchangeRefreshListener implements CancelCallback {
	
	final CreditsExchangeActivity activity;

	CreditsExchangeRefreshListener(CreditsExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.pageIndex = 1;
		new UserPresenter(activity.context, activity.handler)
				.requestExchangeIntegralList(activity.pageIndex, 20);
	}
}

/*
 * When the list wants more rows, requests the exchange record page at the activity's current
 * pageIndex, 20 rows per page. Replies go to the activity's handler.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.common.view.RefreshCallback;
import com.pritatec.shipper.user.request.UserPresenter;

class CreditsExchangeLoadListener implements RefreshCallback {
	
	final CreditsExchangeActivity activity;
	
	CreditsExchangeLoadListener(CreditsExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		new UserPresenter(activity.context, activity.handler)
		.requestExchangeIntegralList(activity.pageIndex, 20);
	}
}

/*
 * On pull-to-refresh, sets pageIndex back to 1 and requests the first 20 credit records, so the
 * handler clears the old rows before adding the new ones.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.common.view.CancelCallback;
import com.pritatec.shipper.user.request.UserPresenter;

class CreditsRecordRefreshListener implements CancelCallback {
	
	final CreditsRecordActivity activity;

	CreditsRecordRefreshListener(CreditsRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.pageIndex = 1;
		new UserPresenter(activity.context, activity.handler)
				.requestIntegralList(activity.pageIndex, 20);
	}
}

/*
 * Requests the credit record page at the activity's current pageIndex, 20 rows each, when the list
 * wants more rows. The handler advances pageIndex after a non-empty reply.
 */
package com.pritatec.shipper.user;

import com.pritatec.shipper.common.view.RefreshCallback;
import com.pritatec.shipper.user.request.UserPresenter;

/**
 * 积分明细列表加载监听
 *
 */
class CreditsRecordLoadListener implements RefreshCallback {
	
	final CreditsRecordActivity activity;
	
	CreditsRecordLoadListener(CreditsRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		new UserPresenter(activity.context, activity.handler)
			.requestIntegralList(activity.pageIndex, 20);
	}
}

/*
 * Saves a new trucker rating for the activity's order through UserPresenter and keeps the value in
 * activity.rating so a later success reply can display it.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.view.RatingListener;
import com.pritatec.shipper.user.request.UserPresenter;

class DepositRatingListener implements RatingListener {
	final DepositSuccessActivity activity;
	DepositRatingListener(DepositSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(float rating) {
		// payAdvanceInfo must already be set, as DepositSuccessHandler does on code 806, or this
		// call throws.
		new UserPresenter(activity.context, activity.handler).requestSaveAppraise(activity.payAdvanceInfo
				.getTruckUserId(), rating, null, activity.orderId);
		activity.rating = rating;
	}
}

/*
 * Click handler that opens the credits exchange record screen from the credits activity; no extras
 * are passed.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

class CreditsRecordClickListener implements View.OnClickListener
{

	final CreditsActivity activity;

	CreditsRecordClickListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// 积分兑换记录
		Intent intent = new Intent(activity.context, CreditsRecordActivity.class);
		activity.startActivity(intent);
	}

}

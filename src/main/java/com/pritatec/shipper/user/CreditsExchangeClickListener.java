/*
 * Click handler that opens the credits exchange screen from the credits activity, passing no
 * extras.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

class CreditsExchangeClickListener implements View.OnClickListener
{

	final CreditsActivity activity;

	CreditsExchangeClickListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.context, CreditsExchangeActivity.class);
		activity.startActivity(intent);
	}

}

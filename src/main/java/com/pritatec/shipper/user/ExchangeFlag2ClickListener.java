/*
 * Click handler that opens the exchange detail screen with int extra flag set to 2; the sibling
 * listeners differ only in this value.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

class ExchangeFlag2ClickListener implements View.OnClickListener
{

	final CreditsActivity activity;

	ExchangeFlag2ClickListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.context, ExchangeDetailActivity.class);
		intent.putExtra("flag", 2);
		activity.startActivity(intent);
	}

}

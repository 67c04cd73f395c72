/*
 * Click handler that opens the exchange detail screen with int extra flag set to 1; the sibling
 * listeners differ only in this value.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

class ExchangeFlag1ClickListener implements View.OnClickListener
{

	final CreditsActivity activity;

	ExchangeFlag1ClickListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.context, ExchangeDetailActivity.class);
		intent.putExtra("flag", 1);
		activity.startActivity(intent);
	}

}

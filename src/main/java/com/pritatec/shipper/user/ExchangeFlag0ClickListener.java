/*
 * Click handler that opens the exchange detail screen with int extra flag set to 0; the sibling
 * listeners differ only in this value.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

class ExchangeFlag0ClickListener implements View.OnClickListener
{

	final CreditsActivity activity;

	ExchangeFlag0ClickListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.context, ExchangeDetailActivity.class);
		intent.putExtra("flag", 0);
		activity.startActivity(intent);
	}

}

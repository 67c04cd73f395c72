/*
 * Click handler that opens the shared web view screen on a fixed page about earning credits,
 * passing the page address and the screen title as the url and title extras.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.CommonWebViewActivity;

class CreditsRuleClickListener implements View.OnClickListener
{

	final CreditsActivity activity;

	CreditsRuleClickListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// 赚积分
		Intent intent = new Intent(activity.context, CommonWebViewActivity.class);
		intent.putExtra("url", "http://www.shipper.example/About/Index/cargointegralrule.html");
		intent.putExtra("title", "赚积分");
		activity.startActivity(intent);
	}

}

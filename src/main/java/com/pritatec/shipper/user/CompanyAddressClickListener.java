/*
 * Click handler that opens the area picker with a company-address title, started for a result
 * under request code 502 so the choice returns to the re-authentication activity.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.DetailAreaGridActivity;

class CompanyAddressClickListener implements View.OnClickListener
{

	final CompanyReAuthActivity activity;

	CompanyAddressClickListener(CompanyReAuthActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// 选择公司归属地
		Intent intent = new Intent(activity.context, DetailAreaGridActivity.class);
		intent.putExtra("title", "选择公司地址");
		activity.startActivityForResult(intent, 502);
	}

}

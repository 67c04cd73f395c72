/*
 * Opens DetailAreaGridActivity with a company-address title. The chosen area comes back through
 * the activity's onActivityResult under request code 502.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.DetailAreaGridActivity;

/**
 * 跳转到公司地址选择
 * 
 */
class CompanyAuthAreaClickListener implements View.OnClickListener {

	final CompanyAuthActivity	activity;

	CompanyAuthAreaClickListener(CompanyAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(this.activity.context, DetailAreaGridActivity.class);
		i.putExtra("title", "选择公司地址");
		this.activity.startActivityForResult(i, 502);
	}

}

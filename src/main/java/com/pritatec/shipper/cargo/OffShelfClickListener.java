/*
 * Shows a confirm dialog before the off-shelf request. The OffShelfConfirmListener keeps this
 * listener as its owner so it can reach the activity.
 */
package com.pritatec.shipper.cargo;

import android.view.View;

import com.pritatec.shipper.common.util.DialogUtil;

class OffShelfClickListener implements View.OnClickListener {
	final MyCargoDetailActivity activity;
	
	OffShelfClickListener(MyCargoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.showConfirmDialog(activity.context, "下架", "是否确定下架此货源？", new OffShelfConfirmListener(this));
	}
}

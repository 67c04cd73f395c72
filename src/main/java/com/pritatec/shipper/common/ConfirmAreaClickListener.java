/*
 * Confirms the choice in DetailAreaGridActivity. It needs a selected area whose code has at least
 * six characters, then returns the joined names as "addr" and the code as "areaCode" with result
 * code 502 and closes the screen.
 */
package com.pritatec.shipper.common;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;

class ConfirmAreaClickListener implements View.OnClickListener {

	final DetailAreaGridActivity activity;
	ConfirmAreaClickListener(DetailAreaGridActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.selectedArea == null) {
			ToastUtil.show(activity.context, "请先选择一个地址");
			return;
		}
		// Codes of length 2 or 4 are rejected here, while a code of length 6 passes.
		if (activity.selectedArea.getCode().length() < 6) {
			ToastUtil.show(activity.context, "请选择到区");
			return;
		}
		Intent intent = new Intent();
		// The three names are joined with no separator, in province, city, district order.
		intent.putExtra("addr", activity.provinceName + activity.cityName
				+ activity.districtName);
		intent.putExtra("areaCode", activity.selectedArea.getCode());
		activity.setResult(502, intent);
		activity.finish();
	}

}

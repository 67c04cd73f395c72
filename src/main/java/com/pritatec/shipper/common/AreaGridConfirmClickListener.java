/*
 * Finishes the area grid screen with its pick. The selected area is appended to emptyAreas and
 * saved to history. The whole list then goes back as JSON in the "json" extra with result code
 * 502.
 */
package com.pritatec.shipper.common;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.LogUtil;

class AreaGridConfirmClickListener implements View.OnClickListener {

	final AreaGridActivity activity;

	AreaGridConfirmClickListener(AreaGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no area picked, only a toast is shown and the screen stays open.
		if (activity.selectedArea == null) {
			ToastUtil.showToast(activity.context, "请先选择一个地址");
		} else {
		    activity.emptyAreas.add(activity.selectedArea);
		    activity.saveHistory(activity.selectedArea);
			Intent intent = new Intent();
			String json = JsonUtil.toJson(activity.emptyAreas).toString();
			LogUtil.log(json);
			intent.putExtra("json", json);
			activity.setResult(502, intent);
			activity.finish();
		}
	}
}

/*
 * Handles the confirm button: it records the current area, saves it to history, and sends the JSON
 * of all selected areas to the callback.
 */
package com.pritatec.shipper.common.view;

import android.view.View;

import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.ToastUtil;

class ConfirmClickListener implements View.OnClickListener {

	final AreaPickerActivity owner;

	ConfirmClickListener(AreaPickerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// With no current area, a toast is shown and the picker stays open.
		if (owner.currentArea == null) {
			ToastUtil.show(owner.context, "请先选择一个地址");
		} else {
			owner.selectedList.add(owner.currentArea);
			// 保存历史记录
			owner.saveHistory(owner.currentArea);
			String areaName = JsonUtil.toJson(owner.selectedList).toString();
			owner.callback.onAreaSelected(areaName);
			owner.dismiss();
		}
	}
}

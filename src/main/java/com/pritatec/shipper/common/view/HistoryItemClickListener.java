/*
 * Handles a tap on a history item: it saves that area to history again and sends a JSON list
 * holding only that area to the callback.
 */
package com.pritatec.shipper.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final AreaPickerActivity owner;

	HistoryItemClickListener(AreaPickerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A fresh one-item list is used here, so selectedList is left untouched.
		List<AreaInfo> list = new ArrayList<AreaInfo>();
		list.add(owner.historyList.get(position));
		// 保存历史记录
		owner.saveHistory(owner.historyList.get(position));
		String areaName = JsonUtil.toJson(list).toString();
		owner.callback.onAreaSelected(areaName);
		owner.dismiss();
	}
}

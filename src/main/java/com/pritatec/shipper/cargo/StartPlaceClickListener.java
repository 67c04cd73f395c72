package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.view.AreaPickerActivity;
import com.pritatec.shipper.common.view.AreaSelectCallback;

import java.util.List;

// “出发地”响应事件: the chosen area's name is shown and its code kept in the tag
class StartPlaceClickListener implements View.OnClickListener, AreaSelectCallback {
	final DeliverGoodsFragment fragment;
	private final TextView placeView;

	StartPlaceClickListener(DeliverGoodsFragment fragment, TextView placeView) {
		this.fragment = fragment;
		this.placeView = placeView;
	}

	@Override
	public void onClick(View v) {
		AreaPickerActivity picker = new AreaPickerActivity(fragment.context, "");
		picker.setCallback(this);
		picker.show();
	}

	/** The picker hands over a JSON array of areas; the last one is the chosen place. */
	@Override
	public void onAreaSelected(String areaJson) {
		List<AreaInfo> areas = JsonUtil.fromJsonList(areaJson, AreaInfo.class);
		AreaInfo area = areas.get(areas.size() - 1);
		placeView.setText(area.getName());
		placeView.setTag(area.getCode());
	}
}

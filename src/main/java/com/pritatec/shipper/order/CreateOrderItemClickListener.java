/*
 * Opens MyCargoDetailActivity for a tapped cargo row with request code 500. The entry is
 * serialized by JsonUtil and passed under the "json" extra.
 */
package com.pritatec.shipper.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.MyCargoDetailActivity;
import com.pritatec.shipper.common.util.JsonUtil;

class CreateOrderItemClickListener implements AdapterView.OnItemClickListener {
	final CreateOrderActivity activity;

	CreateOrderItemClickListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View childView,
			int childIndex, long id) {
		try {
			// 点击跳转到详情
			Intent intent = new Intent(activity.context,
					MyCargoDetailActivity.class);
			// List positions run one ahead of cargoList, so position 1 is entry 0. Position 0
			// makes get(-1) throw, and the catch drops the tap.
			intent.putExtra("json", JsonUtil.toJson(activity.cargoList
					.get(childIndex-1)));
			activity.startActivityForResult(intent, 500);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}

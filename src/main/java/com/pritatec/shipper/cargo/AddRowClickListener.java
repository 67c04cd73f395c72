package com.pritatec.shipper.cargo;

import android.view.View;

// “添加货源”按钮响应事件: appends an empty row to the form
class AddRowClickListener implements View.OnClickListener {
	final DeliverGoodsFragment fragment;

	AddRowClickListener(DeliverGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.cargoLayout.addView(fragment.createCargoRow());
	}
}

package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.cargo.picker.CargoTypeDialog;
import com.pritatec.shipper.cargo.picker.CargoTypeSelectListener;
import com.pritatec.shipper.common.model.AttributeInfo;

// “货物类型”按钮响应事件
class CargoTypeClickListener implements View.OnClickListener, CargoTypeSelectListener {
	final DeliverGoodsFragment fragment;
	private final Button button;

	CargoTypeClickListener(DeliverGoodsFragment fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		new CargoTypeDialog(fragment.context, "", this).show();
	}

	@Override
	public void onSelected(AttributeInfo attribute) {
		button.setText(attribute.getName());
		button.setTag(attribute.getCode());
	}
}

package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.cargo.picker.AttributeGridDialog;
import com.pritatec.shipper.cargo.picker.AttributeSelectListener;
import com.pritatec.shipper.common.model.AttributeInfo;

// “数量单位”按钮响应事件: the price is per unit, so the price unit follows the chosen unit
class CargoNumberTypeClickListener implements View.OnClickListener, AttributeSelectListener {
	final DeliverGoodsFragment fragment;
	private final Button unitButton;
	private final Button priceTypeButton;

	CargoNumberTypeClickListener(DeliverGoodsFragment fragment, Button unitButton, Button priceTypeButton) {
		this.fragment = fragment;
		this.unitButton = unitButton;
		this.priceTypeButton = priceTypeButton;
	}

	@Override
	public void onClick(View v) {
		new AttributeGridDialog(fragment.context, "", this).show();
	}

	@Override
	public void onAttributeSelected(AttributeInfo attribute) {
		unitButton.setText(attribute.getName());
		unitButton.setTag(attribute.getCode());
		priceTypeButton.setText(attribute.getName());
		priceTypeButton.setTag(attribute.getCode());
	}
}

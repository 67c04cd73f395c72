package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.cargo.picker.AttributeGridDialog;
import com.pritatec.shipper.cargo.picker.AttributeSelectListener;
import com.pritatec.shipper.common.model.AttributeInfo;

// “运价单位”按钮响应事件
class PriceTypeClickListener implements View.OnClickListener, AttributeSelectListener {
	final DeliverGoodsFragment fragment;
	private final Button button;

	PriceTypeClickListener(DeliverGoodsFragment fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		new AttributeGridDialog(fragment.context, "", this).show();
	}

	@Override
	public void onAttributeSelected(AttributeInfo attribute) {
		button.setText(attribute.getName());
		button.setTag(attribute.getCode());
	}
}

package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.cargo.picker.CargoTemplateChooseListener;

// “模板”按钮响应事件: fills the row from a saved cargo template
class AddCargoRowListener implements View.OnClickListener, CargoTemplateChooseListener {
	final DeliverGoodsFragment fragment;
	private final TextView beginPlace;
	private final TextView endPlace;
	private final Button cargoType;
	private final EditText amount;
	private final Button amountUnit;
	private final Button truckType;
	private final Button truckLength;
	private final EditText truckNumber;
	private final EditText price;
	private final Button priceType;
	private final EditText remark;

	AddCargoRowListener(DeliverGoodsFragment fragment, TextView beginPlace, TextView endPlace,
			Button cargoType, EditText amount, Button amountUnit, Button truckType,
			Button truckLength, EditText truckNumber, EditText price, Button priceType,
			EditText remark) {
		this.fragment = fragment;
		this.beginPlace = beginPlace;
		this.endPlace = endPlace;
		this.cargoType = cargoType;
		this.amount = amount;
		this.amountUnit = amountUnit;
		this.truckType = truckType;
		this.truckLength = truckLength;
		this.truckNumber = truckNumber;
		this.price = price;
		this.priceType = priceType;
		this.remark = remark;
	}

	@Override
	public void onClick(View v) {
		fragment.cargoDraftHelper.setSelectListener(this);
		fragment.cargoDraftHelper.show();
	}

	@Override
	public void onTemplateSelected(CargoTemplateInfo template) {
		beginPlace.setText(template.getCargoSrcPlace());
		beginPlace.setTag(template.getCargoSrcCode());
		endPlace.setText(template.getCargoDstPlace());
		endPlace.setTag(template.getCargoDstCode());
		cargoType.setText(template.getCargoCategory());
		cargoType.setTag(template.getCargoCategory());
		amount.setText(template.getCargoAmount());
		amountUnit.setText(template.getCargoUnitName());
		truckType.setText(template.getCargoTruckType());
		truckType.setTag(template.getCargoTruckTypeCode());
		truckLength.setText(template.getCargoTruckLength());
		truckLength.setTag(template.getCargoTruckLength());
		truckNumber.setText(template.getCargoTruckNum());
		price.setText(template.getCargoUnitPrice());
		priceType.setText(template.getCargoPriceUnitName());
		remark.setText(template.getCargoRemarks());
	}
}

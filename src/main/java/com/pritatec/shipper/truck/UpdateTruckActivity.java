/*
 * Edits an existing truck on the add-truck layout. onCreate pre-fills the fields and up to four
 * destinations from the "truck" extra. The same pickers as the add form are used, and a location
 * listener keeps currentLocation. Submit sends the truck id with the type code, load, length,
 * destinations and position to TruckRequest.updateTruck, and UpdateTruckHandler takes the reply.
 */
package com.pritatec.shipper.truck;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改车辆: the add-truck form filled with the truck passed as extra "truck" (from
 * MyTruckDetailActivity); the plate is shown but not sent.
 */
public class UpdateTruckActivity extends ExpectedFlowActivity {
	BDLocation currentLocation;
	String areaCode = "";
	TextView nameCodeView;
	String code;
	TextView nameView;
	TextView lengthView;
	private EditText loadInput;
	List<AreaInfo> itemList = new ArrayList<AreaInfo>();
	private TruckInfo truck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_truck);
		// The extra must be present; every later line reads from truck.
		truck = (TruckInfo) getIntent().getSerializableExtra("truck");
		nameCodeView = (TextView) findViewById(R.id.tv_type);
		nameView = (TextView) findViewById(R.id.tv_plate_province);
		lengthView = (TextView) findViewById(R.id.tv_length);
		loadInput = (EditText) findViewById(R.id.et_load);
		nameCodeView.setText(truck.getTruckType());
		// Concatenation turns the numeric type code into the string the request expects.
		code = truck.getTruckTypeCode() + "";
		((TextView) findViewById(R.id.et_plate)).setText(truck.getTruckPlateNumber());
		lengthView.setText(truck.getTruckLength());
		loadInput.setText(truck.getTruckCapacity());
		// Names and codes are read by position, so slot i of each array belongs to the same
		// forward city.
		String[] names = { truck.getTruckForwardCity1(), truck.getTruckForwardCity2(),
				truck.getTruckForwardCity3(), truck.getTruckForwardCity4() };
		Integer[] codes = { truck.getTruckForwardCity1Code(), truck.getTruckForwardCity2Code(),
				truck.getTruckForwardCity3Code(), truck.getTruckForwardCity4Code() };
		// A slot is kept only when its code is non-null: with city2's code null, cities 1, 3 and 4
		// give three items.
		for (int i = 0; i < 4; i++)
			if (codes[i] != null)
				itemList.add(new AreaInfo(names[i], codes[i] + ""));
		// Called after the list is filled, so the adapter shows the stored destinations at once.
		setUpExpected(itemList, new ListItemRemoveListener(this));
		for (View v : new View[] { nameCodeView, nameView, lengthView,
				findViewById(R.id.btn_add_expected), findViewById(R.id.btn_submit) })
			v.setOnClickListener(this);
		// Hides the add button when the truck already has four destinations.
		refreshView();
		listenLocation(new UpdateTruckLocationListener(this));
	}

	void refreshView() {
		refreshExpected();
	}

	@Override
	public void onClick(View v) {
		// Any click that is not a picker, which leaves only btn_submit, sends the update.
		if (pick(v, new AttributeNameCodeSelectListener(this), new AttributeNameSelectListener(this),
				new AttributeCodeSelectListener(this)))
			return;
		ProgressDialogUtil.show(context, "正在提交中...");
		new TruckRequest(context, new UpdateTruckHandler(this)).updateTruck(
				truck.getTruckId() + "", code, loadInput.getText().toString().trim(),
				lengthView.getText().toString(), join(itemList, false), join(itemList, true),
				currentLocation == null ? 0 : currentLocation.getLongitude(),
				currentLocation == null ? 0 : currentLocation.getLatitude(),
				currentLocation == null ? "" : LocationUtil.formatAddress(currentLocation),
				areaCode, "[]");
	}
}

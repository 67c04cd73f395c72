package com.pritatec.shipper.truck;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.ExpectedFlowAdapter;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.AreaPickerActivity;
import com.pritatec.shipper.common.view.AreaSelectCallback;
import com.pritatec.shipper.common.view.LengthChoiceDialog;
import com.pritatec.shipper.truck.dialog.AttributeChoiceDialog;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改车辆: the add-truck form filled with the truck passed as extra "truck" (from
 * MyTruckDetailActivity); the plate is shown but not sent.
 */
public class UpdateTruckActivity extends BaseActivity implements View.OnClickListener,
		AreaSelectCallback {
	BDLocation currentLocation;
	String areaCode = "";
	TextView nameCodeView;
	String code;
	TextView nameView;
	TextView lengthView;
	private EditText loadInput;
	List<AreaInfo> itemList = new ArrayList<AreaInfo>();
	ExpectedFlowAdapter adapter;
	private View addExpectedButton;
	private TruckInfo truck;
	private UpdateTruckLocationListener locationListener = new UpdateTruckLocationListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_truck);
		truck = (TruckInfo) getIntent().getSerializableExtra("truck");
		nameCodeView = (TextView) findViewById(R.id.tv_type);
		nameView = (TextView) findViewById(R.id.tv_plate_province);
		lengthView = (TextView) findViewById(R.id.tv_length);
		loadInput = (EditText) findViewById(R.id.et_load);
		nameCodeView.setText(truck.getTruckType());
		code = truck.getTruckTypeCode() + "";
		((TextView) findViewById(R.id.et_plate)).setText(truck.getTruckPlateNumber());
		lengthView.setText(truck.getTruckLength());
		loadInput.setText(truck.getTruckCapacity());
		String[] names = { truck.getTruckForwardCity1(), truck.getTruckForwardCity2(),
				truck.getTruckForwardCity3(), truck.getTruckForwardCity4() };
		Integer[] codes = { truck.getTruckForwardCity1Code(), truck.getTruckForwardCity2Code(),
				truck.getTruckForwardCity3Code(), truck.getTruckForwardCity4Code() };
		for (int i = 0; i < 4; i++)
			if (codes[i] != null)
				itemList.add(new AreaInfo(names[i], codes[i] + ""));
		adapter = new ExpectedFlowAdapter(context, itemList);
		adapter.setListener(new ListItemRemoveListener(this));
		((ListView) findViewById(R.id.lv_expected)).setAdapter(adapter);
		addExpectedButton = findViewById(R.id.btn_add_expected);
		for (View v : new View[] { nameCodeView, nameView, lengthView, addExpectedButton,
				findViewById(R.id.btn_submit) })
			v.setOnClickListener(this);
		refreshView();
		LocationUtil.getInstance().addListener(locationListener);
		LocationUtil.getInstance().start();
	}

	void refreshView() {
		addExpectedButton.setVisibility(itemList.size() < 4 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onAreaSelected(String areaJson) {
		AddTruckActivity.addAreas(areaJson, itemList);
		adapter.notifyDataSetChanged();
		refreshView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_type:
			new AttributeChoiceDialog(context, "车辆类型", "TruckType",
					new AttributeNameCodeSelectListener(this)).show();
			break;
		case R.id.tv_plate_province:
			new AttributeChoiceDialog(context, "选择车牌", "ProvinceShort",
					new AttributeNameSelectListener(this)).show();
			break;
		case R.id.tv_length:
			new LengthChoiceDialog(context, "车长", new AttributeCodeSelectListener(this)).show();
			break;
		case R.id.btn_add_expected:
			AreaPickerActivity picker = new AreaPickerActivity(context, "期望流向");
			picker.setCallback(this);
			picker.show();
			break;
		default:
			ProgressDialogUtil.show(context, "正在提交中...");
			new TruckRequest(context, new UpdateTruckHandler(this)).updateTruck(
					truck.getTruckId() + "", code, loadInput.getText().toString().trim(),
					lengthView.getText().toString(), AddTruckActivity.join(itemList, false),
					AddTruckActivity.join(itemList, true),
					currentLocation == null ? 0 : currentLocation.getLongitude(),
					currentLocation == null ? 0 : currentLocation.getLatitude(),
					currentLocation == null ? "" : LocationUtil.formatAddress(currentLocation),
					areaCode, "[]");
			break;
		}
	}

	@Override
	protected void onDestroy() {
		LocationUtil.getInstance().removeListener(locationListener);
		super.onDestroy();
	}
}

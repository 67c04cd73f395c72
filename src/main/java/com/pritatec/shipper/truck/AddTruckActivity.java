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
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PlateTransformation;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.AreaPickerActivity;
import com.pritatec.shipper.common.view.AreaSelectCallback;
import com.pritatec.shipper.common.view.LengthChoiceDialog;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.dialog.AttributeChoiceDialog;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加车辆: type, plate, length, load, up to four expected destinations and the current place
 * from the location.
 */
public class AddTruckActivity extends BaseActivity implements View.OnClickListener,
		AreaSelectCallback {
	BDLocation location;
	String areaCode = "";
	TextView typeText;
	String typeCode;
	TextView nameText;
	TextView lengthText;
	EditText plateInput;
	EditText loadInput;
	List<AreaInfo> items = new ArrayList<AreaInfo>();
	ExpectedFlowAdapter adapter;
	private View addExpectedButton;
	private TruckLocationListener locationListener = new TruckLocationListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_truck);
		typeText = (TextView) findViewById(R.id.tv_type);
		nameText = (TextView) findViewById(R.id.tv_plate_province);
		lengthText = (TextView) findViewById(R.id.tv_length);
		plateInput = (EditText) findViewById(R.id.et_plate);
		plateInput.setTransformationMethod(new PlateTransformation());
		loadInput = (EditText) findViewById(R.id.et_load);
		adapter = new ExpectedFlowAdapter(context, items);
		adapter.setListener(new ItemRemoveListener(this));
		((ListView) findViewById(R.id.lv_expected)).setAdapter(adapter);
		addExpectedButton = findViewById(R.id.btn_add_expected);
		for (View v : new View[] { typeText, nameText, lengthText, addExpectedButton,
				findViewById(R.id.btn_submit) })
			v.setOnClickListener(this);
		LocationUtil.getInstance().addListener(locationListener);
		LocationUtil.getInstance().start();
	}

	/**
	 * At most four destinations can be added.
	 */
	void refreshState() {
		addExpectedButton.setVisibility(items.size() < 4 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onAreaSelected(String areaJson) {
		addAreas(areaJson, items);
		adapter.notifyDataSetChanged();
		refreshState();
	}

	static void addAreas(String areaJson, List<AreaInfo> items) {
		for (AreaInfo area : JsonUtil.fromJsonList(areaJson, AreaInfo.class))
			if (items.size() < 4)
				items.add(area);
	}

	static String join(List<AreaInfo> items, boolean codes) {
		StringBuilder sb = new StringBuilder();
		for (AreaInfo area : items)
			sb.append(sb.length() > 0 ? "," : "").append(codes ? area.getCode() : area.getName());
		return sb.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_type:
			new AttributeChoiceDialog(context, "车辆类型", "TruckType",
					new TruckAttributeSelectListener(this)).show();
			break;
		case R.id.tv_plate_province:
			new AttributeChoiceDialog(context, "选择车牌", "ProvinceShort",
					new TruckAttributeNameListener(this)).show();
			break;
		case R.id.tv_length:
			new LengthChoiceDialog(context, "车长", new TruckAttributeCodeListener(this)).show();
			break;
		case R.id.btn_add_expected:
			AreaPickerActivity picker = new AreaPickerActivity(context, "期望流向");
			picker.setCallback(this);
			picker.show();
			break;
		default:
			submit();
			break;
		}
	}

	private void submit() {
		String plate = nameText.getText().toString().trim() + plateInput.getText().toString().trim();
		if (StringUtil.isEmpty(typeCode)) {
			ToastUtil.show(context, "请选择车辆类型");
		} else if (!StringUtil.isValidPlate(plate)) {
			ToastUtil.show(context, "请输入正确的车牌号码");
		} else if (StringUtil.isEmpty(lengthText.getText().toString())) {
			ToastUtil.show(context, "请选择车长");
		} else {
			ProgressDialogUtil.show(context, "正在提交中...");
			new TruckRequest(context, new AddTruckHandler(this)).addTruck(plate, typeCode,
					loadInput.getText().toString().trim(), lengthText.getText().toString(),
					join(items, false), join(items, true), 3,
					location == null ? 0 : location.getLongitude(),
					location == null ? 0 : location.getLatitude(),
					location == null ? "" : LocationUtil.formatAddress(location), areaCode, "[]");
		}
	}

	@Override
	protected void onDestroy() {
		LocationUtil.getInstance().removeListener(locationListener);
		super.onDestroy();
	}
}

/*
 * Collects a new truck's type, plate, length and load, up to four expected destinations and the
 * current position, then sends them in one add request. The pickers come from
 * ExpectedFlowActivity.pick, and their listeners write back into the fields here. The location
 * listener fills the position while the screen lives. submit validates in a fixed order and posts
 * to TruckRequest, and AddTruckHandler takes the reply.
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
import com.pritatec.shipper.common.util.PlateTransformation;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加车辆: type, plate, length, load, up to four expected destinations and the current place
 * from the location.
 */
public class AddTruckActivity extends ExpectedFlowActivity {
	/**
	 * Stays null until a location arrives; submit then sends longitude 0, latitude 0 and an empty
	 * address.
	 */
	BDLocation location;
	/**
	 * Sent unchanged with the request; it stays empty unless a listener sets it.
	 */
	String areaCode = "";
	TextView typeText;
	/**
	 * Code of the chosen truck type; submit refuses to send while it is empty.
	 */
	String typeCode;
	TextView nameText;
	TextView lengthText;
	EditText plateInput;
	EditText loadInput;
	/**
	 * The adapter shows this same list object, so adds and removes here appear in the list view
	 * after a notify.
	 */
	List<AreaInfo> items = new ArrayList<AreaInfo>();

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
		// Must run after setContentView, because it looks up lv_expected and btn_add_expected.
		setUpExpected(items, new ItemRemoveListener(this));
		for (View v : new View[] { typeText, nameText, lengthText,
				findViewById(R.id.btn_add_expected), findViewById(R.id.btn_submit) })
			v.setOnClickListener(this);
		// Registers the listener and asks for a fix; ExpectedFlowActivity.onDestroy removes it
		// again.
		listenLocation(new TruckLocationListener(this));
	}

	void refreshState() {
		refreshExpected();
	}

	@Override
	public void onClick(View v) {
		// Of the five registered views, only btn_submit is not a picker, so pick returns false
		// just for it and the form is sent.
		if (!pick(v, new TruckAttributeSelectListener(this), new TruckAttributeNameListener(this),
				new TruckAttributeCodeListener(this)))
			submit();
	}

	private void submit() {
		// The plate is the picked province prefix followed by the typed rest, both trimmed; an
		// unpicked prefix leaves only the typed part to be checked.
		String plate = nameText.getText().toString().trim() + plateInput.getText().toString().trim();
		// Checks run type, plate, then length; the first failure shows its toast and nothing is
		// sent. Load is not checked.
		if (StringUtil.isEmpty(typeCode)) {
			ToastUtil.show(context, "请选择车辆类型");
		} else if (!StringUtil.isValidPlate(plate)) {
			ToastUtil.show(context, "请输入正确的车牌号码");
		} else if (StringUtil.isEmpty(lengthText.getText().toString())) {
			ToastUtil.show(context, "请选择车长");
		} else {
			ProgressDialogUtil.show(context, "正在提交中...");
			// join(items, false) gives names and join(items, true) gives codes in the same order,
			// so the nth name matches the nth code.
			new TruckRequest(context, new AddTruckHandler(this)).addTruck(plate, typeCode,
					loadInput.getText().toString().trim(), lengthText.getText().toString(),
					join(items, false), join(items, true), 3,
					location == null ? 0 : location.getLongitude(),
					location == null ? 0 : location.getLatitude(),
					location == null ? "" : LocationUtil.formatAddress(location), areaCode, "[]");
		}
	}
}

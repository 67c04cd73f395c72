/*
 * Shared base for the truck forms. It holds the expected-destination list in R.id.lv_expected,
 * capped at four, and opens the type, province, length and area pickers. It also registers a
 * location listener and removes it on destroy. A subclass calls setContentView, then setUpExpected
 * with its own list, and later listenLocation if it needs a position. The area picker calls back
 * onAreaSelected, which appends to that same list and refreshes the add button.
 */
package com.pritatec.shipper.truck;

import android.view.View;
import android.widget.ListView;

import com.baidu.location.BDLocationListener;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.ExpectedFlowAdapter;
import com.pritatec.shipper.common.adapter.ExpectedFlowCallback;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.view.AreaPickerActivity;
import com.pritatec.shipper.common.view.AreaSelectCallback;
import com.pritatec.shipper.common.view.LengthChoiceDialog;
import com.pritatec.shipper.common.view.LengthSelectListener;
import com.pritatec.shipper.truck.dialog.AttributeChoiceDialog;
import com.pritatec.shipper.truck.dialog.OnAttributeSelectedListener;

import java.util.List;

/**
 * What the truck forms (add, update, publish empty truck) share: up to four expected destinations
 * in R.id.lv_expected, the pickers of the add and update forms, and the location listener they
 * keep while they live.
 */
abstract class ExpectedFlowActivity extends BaseActivity implements View.OnClickListener,
		AreaSelectCallback {
	ExpectedFlowAdapter adapter;
	/**
	 * The same list object the subclass passed in, so the subclass's submit sees every area added
	 * or removed here.
	 */
	private List<AreaInfo> expected;
	private View addExpectedButton;
	private BDLocationListener locationListener;

	/**
	 * Must be called after setContentView and before refreshExpected or onAreaSelected, which use
	 * the fields it sets.
	 */
	void setUpExpected(List<AreaInfo> list, ExpectedFlowCallback removeListener) {
		expected = list;
		adapter = new ExpectedFlowAdapter(context, list);
		adapter.setListener(removeListener);
		((ListView) findViewById(R.id.lv_expected)).setAdapter(adapter);
		addExpectedButton = findViewById(R.id.btn_add_expected);
	}

	/**
	 * At most four destinations can be added.
	 */
	void refreshExpected() {
		// The add button shows while fewer than four areas are held: with 3 it is visible, with 4
		// it is gone.
		addExpectedButton.setVisibility(expected.size() < 4 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onAreaSelected(String areaJson) {
		// Append, then notify the adapter, then refresh the button, so the list and the button
		// reflect the new size.
		addAreas(areaJson, expected);
		adapter.notifyDataSetChanged();
		refreshExpected();
	}

	/**
	 * Areas past the fourth are dropped without notice. For example, with 3 held and 2 picked,
	 * only the first picked is added. Duplicates are not filtered.
	 */
	static void addAreas(String areaJson, List<AreaInfo> items) {
		for (AreaInfo area : JsonUtil.fromJsonList(areaJson, AreaInfo.class))
			if (items.size() < 4)
				items.add(area);
	}

	/**
	 * Comma-separated, with no leading or trailing comma: names [A, B] give "A,B", and an empty
	 * list gives "".
	 */
	static String join(List<AreaInfo> items, boolean codes) {
		StringBuilder sb = new StringBuilder();
		for (AreaInfo area : items)
			sb.append(sb.length() > 0 ? "," : "").append(codes ? area.getCode() : area.getName());
		return sb.toString();
	}

	void pickExpected() {
		// The picker reports back through onAreaSelected, because this activity is set as its
		// callback.
		AreaPickerActivity picker = new AreaPickerActivity(context, "期望流向");
		picker.setCallback(this);
		picker.show();
	}

	/**
	 * Opens the picker of the clicked field (type, plate province, length, expected destination);
	 * false for any other view.
	 */
	boolean pick(View v, OnAttributeSelectedListener type, OnAttributeSelectedListener province,
			LengthSelectListener length) {
		// Each picker's choice reaches the activity only through the listener passed in here.
		switch (v.getId()) {
		case R.id.tv_type:
			new AttributeChoiceDialog(context, "车辆类型", "TruckType", type).show();
			return true;
		case R.id.tv_plate_province:
			new AttributeChoiceDialog(context, "选择车牌", "ProvinceShort", province).show();
			return true;
		case R.id.tv_length:
			new LengthChoiceDialog(context, "车长", length).show();
			return true;
		case R.id.btn_add_expected:
			pickExpected();
			return true;
		default:
			return false;
		}
	}

	void listenLocation(BDLocationListener listener) {
		// The listener is kept so onDestroy can remove the same instance from the shared
		// LocationUtil.
		locationListener = listener;
		LocationUtil.getInstance().addListener(listener);
		LocationUtil.getInstance().requestLocation();
	}

	@Override
	protected void onDestroy() {
		// Forms that never called listenLocation skip the removal.
		if (locationListener != null)
			LocationUtil.getInstance().removeListener(locationListener);
		super.onDestroy();
	}
}

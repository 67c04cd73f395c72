package com.pritatec.shipper.common;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.AreaChoiceAdapter;
import com.pritatec.shipper.common.dao.AreaDao;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district side by side; each chosen area shows as a chip that a tap removes.
 */
public class ChoiceAreaActivity extends BaseActivity {
	AreaDao areaProvider;
	List<AreaInfo> provinces = new ArrayList<AreaInfo>();
	List<AreaInfo> cities = new ArrayList<AreaInfo>();
	List<AreaInfo> districts = new ArrayList<AreaInfo>();
	AreaChoiceAdapter provinceAdapter;
	AreaChoiceAdapter cityAdapter;
	AreaChoiceAdapter districtAdapter;
	/**
	 * 已选地区
	 */
	List<AreaInfo> selectedList = new ArrayList<AreaInfo>();
	ViewGroup selectedContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_area);
		areaProvider = new AreaDao();
		selectedContainer = (ViewGroup) findViewById(R.id.layout_selected);
		provinces.addAll(areaProvider.listChildren("00"));
		provinceAdapter = initList(R.id.lv_province, "省份", provinces);
		cityAdapter = initList(R.id.lv_city, "城市", cities);
		districtAdapter = initList(R.id.lv_district, "区县", districts);
		((ListView) findViewById(R.id.lv_province)).setOnItemClickListener(new ProvinceItemClickListener(this));
		((ListView) findViewById(R.id.lv_city)).setOnItemClickListener(new CityItemClickListener(this));
		((ListView) findViewById(R.id.lv_district)).setOnItemClickListener(new DistrictItemClickListener(this));
	}

	/**
	 * Each list gets one header row, so its item positions start at 1.
	 */
	private AreaChoiceAdapter initList(int id, String header, List<AreaInfo> list) {
		ListView listView = (ListView) findViewById(id);
		TextView headerView = new TextView(context);
		headerView.setText(header);
		listView.addHeaderView(headerView, null, false);
		AreaChoiceAdapter adapter = new AreaChoiceAdapter(list, context, true);
		listView.setAdapter(adapter);
		return adapter;
	}

	/**
	 * Adds the area as a chip, once.
	 */
	void onAreaChosen(AreaInfo area) {
		for (AreaInfo chosen : selectedList) {
			if (StringUtil.isEqual(chosen.getCode(), area.getCode())) {
				return;
			}
		}
		selectedList.add(area);
		TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_selected_area, selectedContainer, false);
		chip.setText(area.getName());
		chip.setOnClickListener(new SelectedAreaRemoveListener(this));
		selectedContainer.addView(chip);
		updateSelectedArea();
	}

	/**
	 * Gives each chip its index again, after an add or a removal.
	 */
	void updateSelectedArea() {
		for (int i = 0; i < selectedContainer.getChildCount(); i++) {
			selectedContainer.getChildAt(i).setTag(i);
		}
	}
}

/*
 * Lets the user choose a main area by province, city and district, from lists that AreaDao fills.
 * Provinces load first. The three item listeners fill the lower lists, record names and codes in
 * this activity, and then call finishSelection, or returnArea when there is no lower level. Both
 * end in close, which returns result 502 with the chosen address and area code.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.AreaChoiceAdapter;
import com.pritatec.shipper.common.dao.AreaDao;
import com.pritatec.shipper.common.model.AreaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Main area chooser: province, city and district lists side by side, each under one header row.
 * It closes with result 502 and the extras "addr" (the chosen names) and "areaCode".
 */
public class ChoiceMainAreaActivity extends BaseActivity {

	List<AreaInfo> provinces = new ArrayList<AreaInfo>();
	List<AreaInfo> cities = new ArrayList<AreaInfo>();
	List<AreaInfo> districts = new ArrayList<AreaInfo>();
	AreaChoiceAdapter provinceAdapter, cityAdapter, districtAdapter;
	/* 省、市、区县名称 */
	String[] selectedNames = { "", "", "" };
	String selectedCode = "";
	AreaDao areaService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_main_area);
		areaService = new AreaDao();
		// Provinces are the children of "00", loaded from the database before the adapters are
		// made.
		provinces.addAll(areaService.listChildren("00"));
		provinceAdapter = new AreaChoiceAdapter(provinces, context, true);
		cityAdapter = new AreaChoiceAdapter(cities, context, true);
		districtAdapter = new AreaChoiceAdapter(districts, context, false);
		initList(R.id.lv_province, "省份", provinceAdapter).setOnItemClickListener(new ChoiceMainAreaProvinceListener(this));
		initList(R.id.lv_city, "城市", cityAdapter).setOnItemClickListener(new ChoiceMainAreaCityListener(this));
		initList(R.id.lv_district, "区县", districtAdapter).setOnItemClickListener(new ChoiceMainAreaDistrictListener(this));
	}

	/**
	 * Every list gets a header first, so list positions are one ahead of adapter positions in the
	 * item listeners.
	 */
	private ListView initList(int id, String title, AreaChoiceAdapter adapter) {
		ListView listView = (ListView) findViewById(id);
		TextView header = new TextView(context);
		header.setText(title);
		// The header passes false for isSelectable, so taps on it are not treated as item clicks.
		listView.addHeaderView(header, null, false);
		listView.setAdapter(adapter);
		return listView;
	}

	/**
	 * Closes with the area itself, for a choice that has no lower level.
	 */
	static void returnArea(ChoiceMainAreaActivity activity, AreaInfo area) {
		// Static so the item listeners can end the screen with a single area when no lower level
		// exists.
		activity.close(area.getName(), area.getCode());
	}

	/**
	 * Closes with the chosen province, city and district.
	 */
	void finishSelection() {
		// Names are joined with no separator: "A" + "B" + "" gives "AB".
		close(selectedNames[0] + selectedNames[1] + selectedNames[2], selectedCode);
	}

	private void close(String addr, String areaCode) {
		Intent data = new Intent();
		data.putExtra("addr", addr);
		data.putExtra("areaCode", areaCode);
		// CompanyFormActivity reads result 502 as the address choice.
		setResult(502, data);
		finish();
	}
}

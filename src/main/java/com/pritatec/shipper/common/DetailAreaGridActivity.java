/*
 * Shows a grid of areas that starts at the areas listed under code "00" and lets the user drill
 * down. The three click listeners each receive this activity and work on its fields, and
 * reloadAreas swaps the grid's contents for the children of selectedArea. The back button starts
 * hidden. The area list is filled only after the adapter and grid are set up, and the adapter is
 * then told of the change.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.AreaGridAdapter;
import com.pritatec.shipper.common.dao.AreaDao;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address down to a district; returns 502 with "addr" and "areaCode".
 */
public class DetailAreaGridActivity extends BaseActivity {
	AreaDao areaProvider;
	List<AreaInfo> areas = new ArrayList<AreaInfo>();
	AreaGridAdapter gridAdapter;
	AreaInfo selectedArea = null;
	View backView;
	TextView titleView;
	String provinceName = "";
	String cityName = "";
	String districtName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_grid);
		String title = getIntent().getStringExtra("title");
		if (!StringUtil.isEmpty(title)) {
			setTitle(title);
		}
		areaProvider = new AreaDao();
		backView = findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.tv_name);
		backView.setVisibility(View.GONE);
		backView.setOnClickListener(new ParentAreaClickListener(this));
		findViewById(R.id.btn_confim).setOnClickListener(new ConfirmAreaClickListener(this));
		gridAdapter = new AreaGridAdapter(context, areas);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AreaGridItemClickListener(this));
		areas.addAll(areaProvider.listSiblings("00"));
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * Lists the sub-areas of the selected area; one without any keeps the grid as it is.
	 */
	void reloadAreas() {
		// selectedArea must be set before this call, because its code is the parent whose children
		// are listed.
		List<AreaInfo> children = areaProvider.listSiblings(selectedArea.getCode());
		if (children.size() > 0) {
			// The list is cleared and refilled in place, and the adapter is then notified so the
			// grid redraws at the new level.
			areas.clear();
			areas.addAll(children);
			gridAdapter.notifyDataSetChanged();
		}
	}
}

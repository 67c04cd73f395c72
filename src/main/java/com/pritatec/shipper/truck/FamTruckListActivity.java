/*
 * Shows the familiar trucks in a pull-to-refresh list that TruckAdapter backs. The refresh,
 * load-more, item and add listeners each hold this activity and share its list, page counter and
 * handler. Replies from requests arrive at FamTruckListHandler. The first load runs through the
 * refresh listener, and any screen that returns result 888 causes a full reload.
 */
package com.pritatec.shipper.truck;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.truck.adapter.TruckAdapter;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 熟车列表: pages of 20 familiar trucks, opened from the home page and the user centre.
 */
public class FamTruckListActivity extends BaseActivity implements View.OnClickListener {
	CListView listView;
	View contentView;
	View emptyView;
	TruckAdapter adapter;
	/**
	 * Shared with the adapter by reference; changes need a notify on the adapter to show.
	 */
	List<TruckInfo> truckList = new ArrayList<TruckInfo>();
	/**
	 * Page counter held here for the paging listeners; it starts at 0.
	 */
	int pageIndex = 0;
	/**
	 * Receives the request replies and updates the list, content and empty views.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new FamTruckListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fam_truck_list);
		contentView = findViewById(R.id.layout_content);
		emptyView = findViewById(R.id.layout_no_content);
		listView = (CListView) findViewById(R.id.lv_list);
		adapter = new TruckAdapter(context, truckList);
		listView.setAdapter(adapter);
		listView.setCanRefresh(true);
		// Load-more starts off; only pull-to-refresh is active at first.
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setOnRefreshListener(new FamTruckRefreshListener(this));
		listView.setOnLoadListener(new FamTruckLoadMoreListener(this));
		listView.setOnItemClickListener(new FamTruckItemClickListener(this));
		listView.setOnItemLongClickListener(new FamTruckItemLongClickListener(this));
		findViewById(R.id.btn_add).setOnClickListener(new FamTruckListAddClickListener(this));
		findViewById(R.id.btn_footer_add).setOnClickListener(new FamTruckFooterAddClickListener(this));
		emptyView.setOnClickListener(new FamTruckEmptyAddClickListener(this));
		findViewById(R.id.btn_map).setOnClickListener(this);
		findViewById(R.id.btn_my_trucks).setOnClickListener(this);
		loadTrucks();
	}

	/**
	 * The progress dialog is shown first, then the refresh listener's onCancel is reused, so the
	 * first load and a pull-to-refresh take the same path.
	 */
	private void loadTrucks() {
		ProgressDialogUtil.showDialog(context);
		new FamTruckRefreshListener(this).onCancel();
	}

	@Override
	public void onClick(View v) {
		// Only btn_map and btn_my_trucks use this listener, so every other click opens the user's
		// own trucks.
		if (v.getId() == R.id.btn_map)
			startActivity(new Intent(context, TruckMapActivity.class));
		else
			startActivity(new Intent(context, UserTruckListActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning screen that sets result 888 triggers a reload, whatever the request code
		// was.
		if (resultCode == 888)
			loadTrucks();
	}
}

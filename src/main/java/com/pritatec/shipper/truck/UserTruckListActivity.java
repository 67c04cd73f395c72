/*
 * Lists the user's own trucks in a pull-to-refresh list that TruckAdapter backs. The paging and
 * click listeners hold this activity and share its list, page counter and handler. Replies arrive
 * at UserTruckListHandler. The first load reuses the refresh listener, and result 888 from a child
 * screen reloads the whole list.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车辆: pages of 20 of the user's own trucks.
 */
public class UserTruckListActivity extends BaseActivity implements View.OnClickListener {
	CListView listView;
	View noContentLayout;
	TruckAdapter adapter;
	/**
	 * Shared with the adapter by reference.
	 */
	List<TruckInfo> trucks = new ArrayList<TruckInfo>();
	int page = 0;
	@SuppressLint("HandlerLeak")
	Handler handler = new UserTruckListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_truck_list);
		noContentLayout = findViewById(R.id.layout_no_content);
		listView = (CListView) findViewById(R.id.lv_list);
		adapter = new TruckAdapter(context, trucks);
		listView.setAdapter(adapter);
		listView.setCanRefresh(true);
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setOnRefreshListener(new TruckListRefreshListener(this));
		listView.setOnLoadListener(new TruckListLoadMoreListener(this));
		listView.setOnItemClickListener(new MyTruckItemClickListener(this));
		findViewById(R.id.btn_add_truck).setOnClickListener(new AddTruckButtonClickListener(this));
		noContentLayout.setOnClickListener(new AddTruckClickListener(this));
		// Three views open the add flow: the top button, the empty layout and the floating button,
		// each with its own listener.
		findViewById(R.id.btn_fab).setOnClickListener(new AddTruckFabClickListener(this));
		findViewById(R.id.btn_publish).setOnClickListener(this);
		loadTrucks();
	}

	private void loadTrucks() {
		ProgressDialogUtil.showDialog(context);
		// Reuses the refresh listener's onCancel as the load, so the first load and a
		// pull-to-refresh take the same path.
		new TruckListRefreshListener(this).onCancel();
	}

	@Override
	public void onClick(View v) {
		// Only btn_publish uses this listener.
		startActivityForResult(new Intent(context, PublishEmptyTruckActivity.class), 888);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Publishing, editing or deleting elsewhere reports 888, and the list is reloaded from the
		// start.
		if (resultCode == 888)
			loadTrucks();
	}
}

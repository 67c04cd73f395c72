package com.pritatec.shipper.cargo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.cargo.adapter.MyCargoAdapter;
import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的货源: the user's cargo by status, chosen from the action bar list, 20 a page.
 */
public class MyCargoListActivity extends BaseActivity {
	CListView listView;
	View noContentLayout;
	MyCargoAdapter adapter;
	List<MyCargoInfo> cargoList = new ArrayList<MyCargoInfo>();
	int pageIndex = 0;
	String statusCode = "1";

	@SuppressLint("HandlerLeak")
	Handler handler = new MyCargoListHandler(this);

	/** Loads the first page of the current status. */
	void loadCargoList() {
		pageIndex = 0;
		ProgressDialogUtil.show(context, "");
		new CargoRequest(context, handler).searchCargoByUser(pageIndex * 20, 20, statusCode,
				"null", "null");
	}

	/** Deletes the cargo at this index of cargoList; the row goes once the server agrees. */
	void removeItem(int index) {
		new CargoRequest(context, new MyCargoListRemoveHandler(this, index))
				.deleteCargo(cargoList.get(index).getCargoId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cargo_template_list);
		listView = (CListView) findViewById(R.id.lv_list);
		noContentLayout = findViewById(R.id.layout_no_content);
		adapter = new MyCargoAdapter(cargoList, context);
		adapter.setItemListener(new MyCargoListItemCallback(this));
		listView.setAdapter(adapter);
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setCanRefresh(true);
		listView.setOnRefreshListener(new MyCargoListRefreshListener(this));
		listView.setOnLoadListener(new MyCargoListLoadMoreListener(this));
		listView.setOnItemClickListener(new MyCargoListItemClickListener(this));
		listView.setOnItemLongClickListener(new MyCargoListItemLongClickListener(this));

		// selecting a status (the first one on start) loads its list
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.my_cargo_status)),
				new MyCargoStatusNavigationListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 888) {
			loadCargoList();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}

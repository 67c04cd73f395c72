/*
 * Shows the user's cargo templates in a pull-to-refresh list whose load-more is switched off.
 * onCreate wires the adapter and the refresh, load, click and long-click listeners, each built on
 * this activity. It then calls loadTemplates, which shows a progress dialog and asks CargoRequest
 * for the first 20 templates through the shared handler. An activity returning with result code
 * 888 triggers the same first-page request without the dialog.
 */
package com.pritatec.shipper.cargo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.cargo.adapter.CargoTemplateAdapter;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;

import java.util.ArrayList;
import java.util.List;

public class CargoTemplateActivity extends BaseActivity {
	CListView listView;
	CargoTemplateAdapter adapter;
	/**
	 * Reset to 0 before every request, so both loads fetch from offset 0.
	 */
	int pageIndex = 0;
	List<CargoTemplateInfo> templates = new ArrayList<CargoTemplateInfo>();
	RelativeLayout noContentLayout;
	private TextView noContentText;

	@SuppressLint("HandlerLeak")
	Handler handler = new CargoTemplateHandler(this);

	public void loadTemplates() {
		ProgressDialogUtil.show(context, "数据加载中,请稍后...");
		pageIndex = 0;
		new CargoRequest(context, handler).loadMyCargoTemplates(
				pageIndex * 20, 20);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode, so any launched activity that returns 888
		// triggers a reload.
		switch (resultCode) {
		case 888:
			pageIndex = 0;
			new CargoRequest(context, handler)
					.loadMyCargoTemplates(pageIndex * 20, 20);
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cargo_template_list);
		listView = (CListView) findViewById(R.id.lv_list);
		noContentLayout = (RelativeLayout) findViewById(R.id.layout_no_content);
		noContentText = (TextView) findViewById(R.id.tv_no_content);
		noContentText.setText("您还没有订单");
		adapter = new CargoTemplateAdapter(templates, context,false);
		listView.setAdapter(adapter);
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setCanRefresh(true);

		listView.setOnRefreshListener(new CargoTemplateRefreshListener(this));
		listView.setOnLoadListener(new CargoTemplateLoadMoreListener(this));
		listView.setOnItemClickListener(new CargoTemplateItemClickListener(this));
		listView.setOnItemLongClickListener(new CargoTemplateItemLongClickListener(this));

		loadTemplates();
	}

	@Override
	protected void onDestroy() {
		// Drops pending handler messages so that none are handled after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}

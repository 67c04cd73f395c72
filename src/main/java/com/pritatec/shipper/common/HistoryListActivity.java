/*
 * Shows the user's operation history page by page, filtered by a status chosen from the action
 * bar's drop-down list. onCreate sets up the shared list layout, a HistoryAdapter over histories,
 * and the item, refresh and load-more listeners. It then switches the action bar to list
 * navigation, with one OrderStatusNavigationListener supplying both the entry names and the
 * selection callback. Unlike the favorites screen, onCreate sends no request itself.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.HistoryAdapter;
import com.pritatec.shipper.common.model.HistoryInfo;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录: the user's operations, filtered by the action bar's list.
 */
public class HistoryListActivity extends BaseActivity {
	/**
	 * 翻页
	 */
	int pageIndex = 1;
	/**
	 * 操作类型, -1 为全部
	 */
	int statusType = -1;
	/**
	 * 历史列表
	 */
	List<HistoryInfo> histories = new ArrayList<HistoryInfo>();
	/**
	 * 列表视图
	 */
	CListView listView;
	/**
	 * 内容为空
	 */
	View emptyView;
	/**
	 * 历史适配器
	 */
	HistoryAdapter historyAdapter;
	/**
	 * 回调消息HANDLER
	 */
	Handler handler = new HistoryListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_list);
		listView = (CListView) findViewById(R.id.lv_list);
		emptyView = findViewById(R.id.layout_no_content);
		((TextView) findViewById(R.id.tv_no_content)).setText("您还没有浏览记录");
		historyAdapter = new HistoryAdapter(histories, context);
		listView.setAdapter(historyAdapter);
		listView.setCanRefresh(true);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		listView.setOnRefreshListener(new HistoryRefreshListener(this));
		listView.setOnLoadListener(new HistoryLoadMoreListener(this));
		// Selecting a list entry, the first one included, loads the history.
		OrderStatusNavigationListener navigationListener = new OrderStatusNavigationListener(this);
		// The title is hidden so the drop-down list takes its place in the action bar.
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		// The spinner rows come from navigationListener.statusNames, so the order of that array is
		// the order the user sees.
		actionBar.setListNavigationCallbacks(new ArrayAdapter<String>(actionBar.getThemedContext(),
				R.layout.sherlock_spinner_item, navigationListener.statusNames), navigationListener);
	}

	/**
	 * Loads the first page under the current status.
	 */
	void loadHistory() {
		// Resetting to 1 makes every reload start from the first page. statusType is read at this
		// moment, so it must be set before the call; -1 asks for every type.
		pageIndex = 1;
		ProgressDialogUtil.show(context, "正在加载中...");
		new UserApi(context, handler).getOperateHistoryByType(statusType, pageIndex, 20);
	}
}

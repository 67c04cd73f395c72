/*
 * Lists the user's payment records under an action-bar drop-down of statuses, with pull-to-refresh
 * and item taps handled by listener classes built with this activity. loadData restarts from page
 * 1 and asks PayPresenter for 20 records using the period, status and type filters. Replies go to
 * handler, a DealListHandler built with this activity.
 */
package com.pritatec.shipper.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.order.adapter.PayRecordAdapter;
import com.pritatec.shipper.user.model.PayRecordInfo;
import com.pritatec.shipper.user.request.PayPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易列表
 * */
public class DealListActivity extends BaseActivity
{

	CListView orderList;
	RelativeLayout emptyLayout;
	private TextView emptyText;

	@SuppressLint("HandlerLeak")
	Handler handler = new DealListHandler(this);
	PayRecordAdapter adapter;
	/**
	 * One-based page number, unlike the zero-based row offset used in CreateOrderActivity.
	 */
	int pageIndex = 1;
	/**
	 * Each filter starts at -1 and is passed unchanged to every request.
	 */
	int statusFilter = -1;
	int typeFilter = -1;
	int periodFilter = -1;
	List<PayRecordInfo> payRecords = new ArrayList<PayRecordInfo>();

	/**
	 * 从第一页重新加载交易记录
	 * */
	public void loadData()
	{
		ProgressDialogUtil.showDialogWithMessage(context, "数据加载中,请稍后...");
		pageIndex = 1;
		new PayPresenter(context, handler).requestPayWaterList(pageIndex, 20, periodFilter,
				statusFilter, typeFilter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// List navigation and its drop-down entries from status_pay_list are set up before the
		// content view. DealNavigationListener receives the selected position.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(this, R.array.status_pay_list,
				R.layout.item_actionbar_spinner);
		actionBar.setListNavigationCallbacks(list, new DealNavigationListener(this));
		setContentView(R.layout.activity_order_list);

		this.orderList = (CListView) findViewById(R.id.lv_list);
		this.emptyLayout = (RelativeLayout) findViewById(R.id.layout_no_content);
		this.emptyText = (TextView) findViewById(R.id.tv_no_content);
		this.emptyText.setText("您还没有交易记录");

		adapter = new PayRecordAdapter(context, payRecords);
		orderList.setAdapter(adapter);
		// Load-more is switched off and only pull-to-refresh is enabled.
		orderList.setCanLoadMore(false);
		orderList.setAutoLoadMore(false);
		orderList.setCanRefresh(true);
		orderList.setOnRefreshListener(new DealListRefreshListener(this));
		orderList.setOnLoadListener(new DealListLoadMoreListener(this));
		orderList.setOnItemClickListener(new DealItemClickListener(this));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}

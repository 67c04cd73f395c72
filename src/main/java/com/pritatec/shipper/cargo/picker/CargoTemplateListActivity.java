/*
 * Shows the current user's cargo templates in a pull-to-refresh list and lets the user pick one or
 * delete one. Pages of 20 are requested through CargoRequest. Results arrive on
 * CargoTemplateListHandler, which appends them to templates and advances pageIndex.
 * RefreshListener and LoadMoreListener request later pages, and a long click leads to deletion.
 * The package's listener and handler classes read and write these package-private fields directly.
 */
package com.pritatec.shipper.cargo.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity2;
import com.pritatec.shipper.cargo.adapter.CargoTemplateAdapter;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.common.view.CListView;

import java.util.ArrayList;
import java.util.List;

public class CargoTemplateListActivity extends BaseActivity2 {
	/**
	 * Number of pages already loaded; the next request's offset is pageIndex * 20, and a refresh
	 * resets it to 0.
	 */
	int pageIndex = 0;
	Context context;
	/**
	 * Backing list shared with CargoTemplateAdapter, so any change must be followed by
	 * notifyDataSetChanged.
	 */
	List<CargoTemplateInfo> templates = new ArrayList<CargoTemplateInfo>();
	private String title;
	RelativeLayout emptyLayout;
	private TextView emptyText;
	CListView listView;
	CargoTemplateAdapter adapter;
	@SuppressLint("HandlerLeak")
	Handler handler = new CargoTemplateListHandler(this);
	/**
	 * Must be set through setSelectListener before the user picks a template, because
	 * CargoTemplateSelectListener calls it without a null check.
	 */
	CargoTemplateChooseListener listener;

	public CargoTemplateListActivity(Context context, String title) {
		super(context);
		this.context = context;
		this.title = title;
	}

	private void initViews() {
		this.headerView.setVisibility(View.INVISIBLE);
		this.listView = (CListView) this.contentView.findViewById(R.id.lv_list);
		this.emptyLayout = (RelativeLayout) this.contentView
				.findViewById(R.id.layout_no_content);
		this.emptyText = (TextView) this.contentView
				.findViewById(R.id.tv_no_content);
		this.emptyText.setText("您还没有订单");
		this.adapter = new CargoTemplateAdapter(this.templates, this.context,
				true);
		this.listView.setAdapter(this.adapter);
		this.adapter.setItemListener(new CargoTemplateSelectListener(this));
		this.listView.setCanLoadMore(false);
		this.listView.setAutoLoadMore(false);// 自动向下滚动自动加载更多
		this.listView.setCanRefresh(true);
		this.listView.setOnRefreshListener(new RefreshListener(this));
		this.listView.setOnLoadListener(new LoadMoreListener(this));
		this.listView
				.setOnItemClickListener(new CargoTemplateItemClickListener(this));
		this.listView
				.setOnItemLongClickListener(new CargoTemplateLongClickListener(
						this));
		// The first page is requested as soon as the views exist. The size 20 must match the
		// full-page test in CargoTemplateListHandler.
		new CargoRequest(context, handler).loadMyCargoTemplates(this.pageIndex
				* 20, 20);
	}

	public void setSelectListener(CargoTemplateChooseListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(this.title);
		// contentView must be inflated before initViews, which looks up every view inside it.
		this.contentView = LayoutInflater.from(this.context).inflate(
				R.layout.activity_cargo_template_list, null);
		initViews();
		setBodyView(this.contentView);
	}
}

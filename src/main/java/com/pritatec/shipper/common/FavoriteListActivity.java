/*
 * Lists the user's saved entries one page of 20 at a time, on the same list layout the history
 * screen uses. onCreate wires a CListView to a FavoriteAdapter over the favorites list and
 * attaches click, long-press, pull-refresh and load-more listeners, each given this activity. It
 * then shows a progress dialog and asks UserApi for the first page. The answer arrives on the
 * handler, which was built with this activity when the fields were set, before onCreate ran.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.FavoriteAdapter;
import com.pritatec.shipper.common.model.FavoriteInfo;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: cargo and trucks the user saved; tap opens the detail, long press deletes.
 */
public class FavoriteListActivity extends BaseActivity {
	/**
	 * 翻页
	 */
	int pageIndex = 1;
	/**
	 * 收藏列表
	 */
	List<FavoriteInfo> favorites = new ArrayList<FavoriteInfo>();
	/**
	 * 列表视图
	 */
	CListView listView;
	/**
	 * 内容为空
	 */
	View emptyView;
	/**
	 * 收藏适配器
	 */
	FavoriteAdapter favoriteAdapter;
	/**
	 * 回调消息HANDLER
	 */
	Handler handler = new FavoriteListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_list);
		listView = (CListView) findViewById(R.id.lv_list);
		emptyView = findViewById(R.id.layout_no_content);
		((TextView) findViewById(R.id.tv_no_content)).setText("您还没有收藏");
		favoriteAdapter = new FavoriteAdapter(context, favorites);
		listView.setAdapter(favoriteAdapter);
		// Pull-to-refresh is switched on here, but load-more is not: CListView keeps its footer
		// hidden and auto-load off until setCanLoadMore(true) is called.
		listView.setCanRefresh(true);
		listView.setOnItemClickListener(new FavoriteItemClickListener(this));
		listView.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
		listView.setOnRefreshListener(new FavoriteRefreshListener(this));
		listView.setOnLoadListener(new FavoriteLoadMoreListener(this));
		// The dialog goes up before the request so it covers the whole first load; pageIndex is
		// still 1 at this point, and the page size is 20.
		ProgressDialogUtil.show(context, "正在加载中...");
		new UserApi(context, handler).findFavoriteList(pageIndex, 20);
	}
}

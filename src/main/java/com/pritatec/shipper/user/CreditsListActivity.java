/*
 * Base for the paged credit screens. A subclass calls setUpList once from onCreate with its
 * adapter and listeners, then sends its first request using pageIndex, which starts at 1. records,
 * listView, flagText and adapter are package-visible state shared with other code in this package.
 */
package com.pritatec.shipper.user;

import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.common.view.CancelCallback;
import com.pritatec.shipper.common.view.RefreshCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged credit lists (积分明细, 兑换记录): the rows, their page and the empty hint.
 */
abstract class CreditsListActivity<T> extends BaseActivity {

	/* 页码 */
	int pageIndex = 1;
	/**
	 * Created with the activity and never replaced here, so an adapter given this list keeps
	 * working on the same list object.
	 */
	List<T> records = new ArrayList<T>();
	CListView listView;
	/* 无记录提示 */
	TextView flagText;
	BaseAdapter adapter;

	/**
	 * Shows the list with its adapter and listeners, and the loading dialog until the first page.
	 */
	void setUpList(BaseAdapter listAdapter, CancelCallback refreshListener, RefreshCallback loadListener) {
		// The content view is set here, so listView, flagText and adapter stay null until
		// setUpList runs.
		setContentView(R.layout.activity_credits_list);
		listView = (CListView) findViewById(R.id.lv_list);
		flagText = (TextView) findViewById(R.id.tv_no_content);
		adapter = listAdapter;
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(refreshListener);
		listView.setOnLoadListener(loadListener);
		ProgressDialogUtil.showDialogWithMessage(context, "正在加载中...");
	}
}

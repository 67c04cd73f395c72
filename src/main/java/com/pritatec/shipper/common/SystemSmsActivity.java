/*
 * Lists system messages fetched 20 per page through UserApi.findSystemMsgList, with replies
 * handled by SystemSmsHandler. Item clicks, refresh and load-more go to listener classes bound to
 * this activity. The activity is also a MessageListener on PushMessageReceiver from onCreate to
 * onDestroy. Each onSystemMessage callback resets page to 1 and requests the first page again, so
 * a pushed message reloads the list.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.SystemInfoAdapter;
import com.pritatec.shipper.common.model.SystemInfo;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.frame.service.MessageListener;
import com.pritatec.shipper.frame.service.PushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

public class SystemSmsActivity extends BaseActivity implements MessageListener {
	/**
	 * 翻页
	 */
	int page = 1;
	/**
	 * 系统消息列表
	 */
	List<SystemInfo> smsList = new ArrayList<SystemInfo>();

	/**
	 * 列表视图
	 */
	CListView listView;

	/**
	 * 信息内容为空
	 */
	RelativeLayout noContentLayout;
	/**
	 * 信息内容为空提示
	 */
	private TextView noContentText;
	/**
	 * 系统消息适配器
	 */
	SystemInfoAdapter adapter;

	/**
	 * 回调消息HANDLER
	 */
	Handler handler = new SystemSmsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the activity_car_list layout, which supplies lv_list and the no-content views.
		setContentView(R.layout.activity_car_list);
		listView = (CListView) findViewById(R.id.lv_list);
		noContentLayout = (RelativeLayout) findViewById(R.id.layout_no_content);
		noContentText = (TextView) findViewById(R.id.tv_no_content);
		noContentText.setText("您还没有系统消息");
		adapter = new SystemInfoAdapter(context, smsList);
		listView.setAdapter(adapter);
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setCanRefresh(true);
		listView.setOnItemClickListener(new SystemSmsItemClickListener(this));
		listView.setOnRefreshListener(new SystemSmsRefreshListener(this));
		listView.setOnLoadListener(new SystemSmsLoadMoreListener(this));
		ProgressDialogUtil.show(context, "正在加载中...");
		new UserApi(context, handler).findSystemMsgList(page, 20);
		// Registration comes after the first request has been sent; the remove in onDestroy keeps
		// the static listener list from holding a destroyed activity.
		PushMessageReceiver.messageListeners.add(this);
	}

	@Override
	public void onSystemMessage() {
		// page is kept in step with the request, which always asks for page 1 here.
		page = 1;
		new UserApi(context, handler).findSystemMsgList(page, 20);
	}

	@Override
	protected void onDestroy() {
		PushMessageReceiver.messageListeners.remove(this);
		super.onDestroy();
	}
}

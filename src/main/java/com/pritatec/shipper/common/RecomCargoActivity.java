/*
 * Shows a pull-to-refresh list of recommended cargo. onCreate requests page 1 with size 20 through
 * UserApi.findLocationRecommendInfoList, and the reply goes to RecomCargoHandler. Item clicks,
 * refresh and load-more go to separate listener classes, each given this activity. Load-more is
 * switched off on the list while refresh is on. The activity adds itself to
 * PhoneReceiver.phoneHandlers in onCreate and removes itself in onDestroy.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.RecomCargoAdapter;
import com.pritatec.shipper.common.model.RecomCargoInfo;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.frame.service.PhoneReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐货源
 *
 */
public class RecomCargoActivity extends BaseActivity{
	/**
	 * 翻页
	 */
	int page=1;
	/**
	 * 推荐货源列表
	 */
	List<RecomCargoInfo> cargoList = new ArrayList<RecomCargoInfo>();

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
	 * 推荐货源适配器
	 */
	RecomCargoAdapter adapter;

	/**
	 * 回调消息HANDLER
	 */
	Handler handler = new RecomCargoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recom_cargo);
		((ArrayList)PhoneReceiver.phoneHandlers).add(this);
		listView = (CListView) findViewById(R.id.lv_list);
		noContentLayout = (RelativeLayout) findViewById(R.id.layout_no_content);
		noContentText = (TextView) findViewById(R.id.tv_no_content);
		noContentText.setText("您还没有系统消息");
		adapter = new RecomCargoAdapter(context, cargoList);
		listView.setAdapter(adapter);
		// Load-more flags are off, even though a load listener is still set below.
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setCanRefresh(true);
		listView.setOnItemClickListener(new RecomCargoItemClickListener(this));
		listView.setOnRefreshListener(new RecomCargoRefreshListener(this));
		listView.setOnLoadListener(new RecomCargoLoadMoreListener(this));
		// The progress dialog is shown before the request so that it covers the first load.
		ProgressDialogUtil.show(context, "正在加载中...");
		new UserApi(context, handler).findLocationRecommendInfoList(page, 20);
	}
	@Override
	public void onResume() {
		super.onResume();
		
	}
	@Override
	public void onDestroy() {
		// phoneHandlers is reached through the class, so without this remove it would keep a
		// reference to the destroyed activity.
		PhoneReceiver.phoneHandlers.remove(this);
		super.onDestroy();
	}
}

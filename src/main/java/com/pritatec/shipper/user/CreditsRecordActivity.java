package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.user.adapter.IntegralAdapter;
import com.pritatec.shipper.user.model.IntegralInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: credit income and expense rows, 20 a page.
 */
public class CreditsRecordActivity extends BaseActivity {

	/* 页码 */
	int pageIndex = 1;
	/* 积分记录 */
	List<IntegralInfo> records = new ArrayList<IntegralInfo>();
	CListView listView;
	/* 无记录提示 */
	TextView flagText;
	IntegralAdapter adapter;
	Handler handler = new CreditsRecordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credits_list);
		listView = (CListView) findViewById(R.id.lv_list);
		flagText = (TextView) findViewById(R.id.tv_no_content);
		adapter = new IntegralAdapter(records, context);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CreditsRecordRefreshListener(this));
		listView.setOnLoadListener(new CreditsRecordLoadListener(this));
		ProgressDialogUtil.showDialogWithMessage(context, "正在加载中...");
		new UserPresenter(context, handler).requestIntegralList(pageIndex, 20);
	}

}

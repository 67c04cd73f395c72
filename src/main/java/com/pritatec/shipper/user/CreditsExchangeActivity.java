package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.user.adapter.RecordAdapter;
import com.pritatec.shipper.user.model.RecordInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录: exchange applications with their audit state, 20 a page.
 */
public class CreditsExchangeActivity extends BaseActivity {

	/* 页码 */
	int pageIndex = 1;
	/* 兑换记录 */
	List<RecordInfo> records = new ArrayList<RecordInfo>();
	CListView listView;
	/* 无记录提示 */
	TextView flagText;
	RecordAdapter adapter;
	Handler handler = new CreditsExchangeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credits_list);
		listView = (CListView) findViewById(R.id.lv_list);
		flagText = (TextView) findViewById(R.id.tv_no_content);
		adapter = new RecordAdapter(records, context);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CreditsExchangeRefreshListener(this));
		listView.setOnLoadListener(new CreditsExchangeLoadListener(this));
		ProgressDialogUtil.showDialogWithMessage(context, "正在加载中...");
		new UserPresenter(context, handler).requestExchangeIntegralList(pageIndex, 20);
	}

}

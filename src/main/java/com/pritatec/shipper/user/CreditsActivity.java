/*
 * onCreate only binds views and click listeners; the data comes from onResume, which shows the
 * loading dialog and asks UserPresenter for the credit detail with handler, a CreditsHandler bound
 * to this activity, as receiver. availableView and freezingView are package-visible, and nothing
 * in this class fills them.
 */
package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.user.request.UserPresenter;

/**
 * 我的积分: available and frozen credits, records, rules and the exchange items.
 */
public class CreditsActivity extends BaseActivity {

	/* 可用积分 */
	TextView availableView;
	/* 冻结积分 */
	TextView freezingView;
	/* 消息处理器 */
	private Handler handler = new CreditsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credits);
		availableView = (TextView) findViewById(R.id.tv_available);
		freezingView = (TextView) findViewById(R.id.tv_freezing);
		// Each of the three list rows gets its own listener object built on this activity; the
		// listener classes decide what a tap opens.
		findViewById(R.id.layout_credits_record).setOnClickListener(new CreditsRecordClickListener(this));
		findViewById(R.id.layout_credits_exchange).setOnClickListener(new CreditsExchangeClickListener(this));
		findViewById(R.id.layout_credits_rule).setOnClickListener(new CreditsRuleClickListener(this));
		// layout_exchange0 to layout_exchange3 pair one-to-one with the ExchangeFlag0 to
		// ExchangeFlag3 listener classes, so another item needs both a layout row and a listener
		// class.
		findViewById(R.id.layout_exchange0).setOnClickListener(new ExchangeFlag0ClickListener(this));
		findViewById(R.id.layout_exchange1).setOnClickListener(new ExchangeFlag1ClickListener(this));
		findViewById(R.id.layout_exchange2).setOnClickListener(new ExchangeFlag2ClickListener(this));
		findViewById(R.id.layout_exchange3).setOnClickListener(new ExchangeFlag3ClickListener(this));
	}

	@Override
	protected void onResume() {
		// Reloaded on every resume, so the credits show what an exchange has changed.
		ProgressDialogUtil.showDialogWithMessage(context, "正在加载中...");
		new UserPresenter(context, handler).requestIntegralDetail();
		super.onResume();
	}

}

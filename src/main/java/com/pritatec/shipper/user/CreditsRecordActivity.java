/*
 * Same wiring as the exchange-record screen, but with IntegralAdapter, the record refresh and load
 * listeners, and requestIntegralList. onCreate sends page pageIndex, which is 1 at start, and a
 * CreditsRecordHandler receives the reply.
 */
package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;

import com.pritatec.shipper.user.adapter.IntegralAdapter;
import com.pritatec.shipper.user.model.IntegralInfo;
import com.pritatec.shipper.user.request.UserPresenter;

/**
 * 积分明细: credit income and expense rows, 20 a page.
 */
public class CreditsRecordActivity extends CreditsListActivity<IntegralInfo> {

	Handler handler = new CreditsRecordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpList(new IntegralAdapter(records, context),
				new CreditsRecordRefreshListener(this), new CreditsRecordLoadListener(this));
		new UserPresenter(context, handler).requestIntegralList(pageIndex, 20);
	}

}

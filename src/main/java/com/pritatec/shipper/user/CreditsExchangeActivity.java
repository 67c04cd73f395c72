/*
 * Wires the shared paged list to a RecordAdapter over the inherited records list, with this
 * screen's own refresh and load-more listeners. It then requests the exchange records for
 * pageIndex, with a CreditsExchangeHandler as receiver.
 */
package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;

import com.pritatec.shipper.user.adapter.RecordAdapter;
import com.pritatec.shipper.user.model.RecordInfo;
import com.pritatec.shipper.user.request.UserPresenter;

/**
 * 兑换记录: exchange applications with their audit state, 20 a page.
 */
public class CreditsExchangeActivity extends CreditsListActivity<RecordInfo> {

	Handler handler = new CreditsExchangeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpList(new RecordAdapter(records, context),
				new CreditsExchangeRefreshListener(this), new CreditsExchangeLoadListener(this));
		// pageIndex is still 1 here, so the first request is always for page one.
		new UserPresenter(context, handler).requestExchangeIntegralList(pageIndex, 20);
	}

}

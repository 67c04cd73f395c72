/*
 * Shows one item's name and points, looked up in two parallel string arrays by the intent's flag,
 * and gives both views to the exchange button's ExchangeClickListener. exchangeCode holds the same
 * index as text; for example, flag 2 gives "2".
 */
package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;

/**
 * 积分兑换: one of the exchange items, chosen by the int extra "flag" (0-3).
 */
public class ExchangeDetailActivity extends BaseActivity {

	/* 兑换类型, sent as intergralType */
	String exchangeCode;
	Handler handler = new ExchangeDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_detail);
		// A missing extra means 0; the flag must be a valid index into both string arrays.
		int flag = getIntent().getIntExtra("flag", 0);
		exchangeCode = String.valueOf(flag);
		TextView nameView = (TextView) findViewById(R.id.tv_name);
		TextView pointsView = (TextView) findViewById(R.id.tv_points);
		nameView.setText(getResources().getStringArray(R.array.exchange_names)[flag]);
		pointsView.setText(getResources().getStringArray(R.array.exchange_points)[flag]);
		findViewById(R.id.btn_exchange).setOnClickListener(new ExchangeClickListener(this, nameView, pointsView));
	}

}

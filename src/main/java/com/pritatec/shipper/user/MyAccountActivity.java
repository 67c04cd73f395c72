package com.pritatec.shipper.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.user.request.PayPresenter;

/**
 * 我的钱包
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener {

	/* 账户 */
	TextView accountView;
	/* 余额 */
	TextView moneyView;
	/* 消息处理器 */
	private Handler handler = new MyAccountHandler(this);

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// All three actions open their screen with request code 500. This class has no
		// onActivityResult, so any refresh after returning comes from onResume.
		switch (v.getId()) {
			case R.id.btn_recharge:

				// 充值
				startActivityForResult(new Intent(context, RechargeActivity.class), 500);
				break;

			case R.id.btn_transfer:

				// 转账
				startActivityForResult(new Intent(context, TransferAccountActivity.class), 500);
				break;

			case R.id.btn_withdraw:

				// 提现
				startActivityForResult(new Intent(context, WithdrawActivity.class), 500);
				break;

			default:
				break;
		}
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account);
		accountView = (TextView) findViewById(R.id.tv_account);
		moneyView = (TextView) findViewById(R.id.tv_money);
		// These buttons are not kept in fields, so their ids must match the cases in onClick.
		findViewById(R.id.btn_recharge).setOnClickListener(this);
		findViewById(R.id.btn_transfer).setOnClickListener(this);
		findViewById(R.id.btn_withdraw).setOnClickListener(this);
	}

	/**
	 * 添加菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The shared confirm menu is reused, and its first item is renamed to act as the
		// bind-account entry.
		getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
		MenuItem item = menu.getItem(0);
		item.setTitle("绑定账户");
		return true;
	}

	/**
	 * 菜单事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_confirm:
				startActivityForResult(new Intent(context, BindAccountActivity.class), 500);
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		// Account data is requested again on every resume, so returning from recharge, transfer,
		// withdraw or bind shows fresh values. The results come back through the handler.
		new PayPresenter(context, this.handler).requestAlipayById();
		super.onResume();
	}

}

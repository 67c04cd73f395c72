/*
 * Lets the user see and change the bound Alipay account. On creation it asks PayPresenter for the
 * current binding, and the confirm menu item checks both fields before asking PayPresenter to bind
 * the new account and name. Both requests are given this activity's handler.
 */
package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.request.PayPresenter;

/**
 * 修改绑定账户页面
 */
public class BindAccountActivity extends BaseActivity {
	EditText accountInput, nameInput;

	/**
	 * Created at field initialization with this activity, so it exists before onCreate issues the
	 * first request.
	 */
	private Handler handler = new BindAccountHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_account);

		accountInput = (EditText) findViewById(R.id.et_account);
		nameInput = (EditText) findViewById(R.id.et_name);

		// 获取当前绑定的账号
		new PayPresenter(context, handler).requestAlipayById();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
		menu.getItem(0).setTitle("保存");
		return true;
	}

	// 保存绑定账号
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_confirm:
			// The name is checked before the account, so with both empty only the name prompt
			// shows; the values are sent untrimmed.
			if (StringUtil.isEmpty(nameInput.getText().toString())) {
				ToastUtil.showShort(context, "请输入姓名");
			} else if (StringUtil.isEmpty(accountInput.getText().toString())) {
				ToastUtil.showShort(context, "请输入支付宝账号");
			} else {
				new PayPresenter(context, handler).requestBindAlipay(accountInput.getText()
						.toString(), nameInput.getText().toString());
			}
			break;

		default:
			break;
		}
		// Every item, including confirm, still goes to the base class, and its result is returned.
		return super.onOptionsItemSelected(item);
	}

}

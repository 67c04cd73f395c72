package com.pritatec.shipper.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.DecimalInputUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.pay.AlipayPayment;
import com.pritatec.shipper.user.request.PayPresenter;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

	/* 充值金额文本框 */
	EditText moneyInput;
	/* 充值帮助类 */
	AlipayPayment payHelper;
	/* 订单流水 */
	String tradeNo;
	/* 订单所请求的充值金额 */
	String amount;
	/* 消息处理器 */
	private Handler handler = new RechargeHandler(this);

	/**
	 * 跳转到充值详情
	 */
	final void onRechargeSuccess() {
		// Passes tradeNo to the detail screen and then closes this one, so pressing back from the
		// detail screen does not come back here.
		Intent intent = new Intent(context, RechargeDetailActivity.class);
		intent.putExtra("serialNo", tradeNo);
		startActivityForResult(intent, 500);
		finish();
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_confirm:
				String money = moneyInput.getText().toString().trim();
				// An empty amount or one that is zero or less is rejected. The trimmed string is
				// sent on, not the parsed float. The decimal filter set in onCreate limits what
				// can be typed.
				if (StringUtil.isEmpty(money) || Float.parseFloat(money) <= 0) {
					ToastUtil.showLong(context, "请输入充值金额");
					return;
				}
				// The order serial comes back through the handler, which pays the amount kept here.
				amount = money;
				new PayPresenter(context, handler).requestOrderSerial(1, 2, money);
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
		setContentView(R.layout.activity_recharge);
		// The payment callback is set before any payment can start from this screen.
		payHelper = new AlipayPayment(this);
		payHelper.setCallback(new RechargePayCallback(this));
		moneyInput = (EditText) findViewById(R.id.et_money);
		DecimalInputUtil.addDecimalFilter(moneyInput);
		findViewById(R.id.btn_confirm).setOnClickListener(this);
	}

}

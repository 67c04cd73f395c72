package com.pritatec.shipper.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.DecimalInputUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.TransferConfirmDialog;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.pay.AlipayPayment;

/**
 * 转账
 */
public class TransferAccountActivity extends BaseActivity implements View.OnClickListener {

	/* 金额文本框 */
	EditText amountInput;
	/* 帐号文本框 */
	EditText accountInput;
	/* 交易类型 */
	private RadioGroup transferWayGroup;
	/* 余额支付 */
	private RadioButton balanceRadio;
	/* 支付宝支付 */
	private RadioButton alipayRadio;
	/* 提交按钮 */
	private Button confirmButton;
	/* 支付帮助 */
	AlipayPayment payHelper;
	/* 交易编号 */
	String orderNo;
	/* 交易类型 */
	int transferType = 3;
	/* 支付方式 */
	int payType = 1;
	/* 收款方类型 (receiverType) */
	int channelId = 0;
	/* 消息处理器 */
	Handler handler = new TransferAccountHandler(this);

	/**
	 * 跳转到转账详情
	 */
	final void refresh() {
		// Passes orderNo to the detail screen and then closes this one, so pressing back from the
		// detail screen does not come back here.
		Intent intent = new Intent(context, TransferAccountDetailActivity.class);
		intent.putExtra("serialNo", orderNo);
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
				String money = amountInput.getText().toString().trim();

				// The account is only checked for being empty, and its text is not trimmed.
				if (StringUtil.isEmpty(accountInput.getText().toString())) {
					ToastUtil.showShort(context, "请输入对方手机号");
					return;
				}
				// The trimmed amount must parse to a value greater than 0. The dialog below is
				// given the raw text, not the trimmed or parsed value.
				if (StringUtil.isEmpty(money) || Float.parseFloat(money) <= 0) {
					ToastUtil.showShort(context, "请输入转账金额");
					return;
				}

				// payType starts at 1. A value of 1 confirms with the balance label, and 2 confirms
				// with the Alipay label. Any other value leaves the screen without a dialog.
				if (payType == 1) {
					new TransferConfirmDialog(context, accountInput.getText().toString(), amountInput.getText().toString(), "余额支付", new TransferSubmitListener(this)).show();
				} else if (payType == 2) {
					new TransferConfirmDialog(context, accountInput.getText().toString(), amountInput.getText().toString(), "支付宝支付", new TransferSubmitAlipayListener(this)).show();
				} else {
					return;
				}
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
		setContentView(R.layout.activity_transfer_account);
		amountInput = (EditText) findViewById(R.id.et_money);
		accountInput = (EditText) findViewById(R.id.et_account);
		transferWayGroup = (RadioGroup) findViewById(R.id.rg_transfer_way);
		balanceRadio = (RadioButton) findViewById(R.id.rbtn_balance);
		alipayRadio = (RadioButton) findViewById(R.id.rbtn_alipay);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		DecimalInputUtil.addDecimalFilter(amountInput);
		transferWayGroup.setOnCheckedChangeListener(new TransferTypeCheckListener(this));
		// The payment callback is set before a transfer can start a payment.
		payHelper = new AlipayPayment(this);
		payHelper.setCallback(new TransferPayCallback(this));
	}

}

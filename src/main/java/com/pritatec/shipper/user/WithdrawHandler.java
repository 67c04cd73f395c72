/*
 * Handles withdraw-screen replies. Message 4 carries the PayAccountInfo that shows the balance and
 * the bound account. Message 5 confirms the withdrawal, stores its serial number and refreshes,
 * and -101 shows the error.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.ConfirmDialog;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.pay.model.PayAccountInfo;

/**
 * 提现事件
 * 
 */
class WithdrawHandler extends Handler {

	final WithdrawActivity	activity;

	WithdrawHandler(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case -101:
			ProgressDialogUtil.dismiss();
			ToastUtil.show(this.activity.context, msg.obj.toString());
			break;
		case 4:
			PayAccountInfo info = (PayAccountInfo) msg.obj;
			if (info != null) {
				this.activity.balanceText.setText(info.getBalance() + "元");
				// With no Alipay account, a ConfirmDialog offers binding through
				// WithdrawBindDialogListener. Otherwise the account shows as name(account); for
				// example, name X and account 123 give "X(123)".
				if (StringUtil.isEmpty(info.getAlipayAccount())) {
					new ConfirmDialog(this.activity, "取消", "去绑定", "您还未绑定账户,绑定后才能提现哦",
							new WithdrawBindDialogListener(this)).show();
				} else {
					this.activity.accountText.setText(info.getAlipayName() + "(" + info.getAlipayAccount() + ")");
				}
			}

			break;
		case 5:
			ToastUtil.show(this.activity.context, "提现申请成功");
			this.activity.serialNo = (String) msg.obj;
			this.activity.refresh();
			break;
		}

		super.handleMessage(msg);
	}

}

package com.pritatec.shipper.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.request.PayPresenter;

/**
 * 转账详情
 */
public class TransferAccountDetailActivity extends BaseActivity {

	/* 状态 */
	TextView statusView;
	/* 支付方式 */
	TextView channelView;
	/* 支付金额 */
	TextView moneyView;
	/* 转账账号 */
	TextView accountView;
	/* 交易时间 */
	TextView timeView;
	/* 交易编号 */
	private String serialNo;
	/* 消息处理器 */
	private Handler handler = new TransferDetailHandler(this);

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_account_detail);
		// The serial number arrives as the "serialNo" extra from the transfer screen. An empty
		// value shows a toast and closes the screen.
		serialNo = getIntent().getStringExtra("serialNo");
		if (StringUtil.isEmpty(serialNo)) {
			ToastUtil.showShort(context, "交易号不正确");
			finish();
		}
		statusView = (TextView) findViewById(R.id.tv_status);
		accountView = (TextView) findViewById(R.id.tv_account);
		moneyView = (TextView) findViewById(R.id.tv_money);
		channelView = (TextView) findViewById(R.id.tv_channel);
		timeView = (TextView) findViewById(R.id.tv_time);
		// The transaction record is requested by serial number, and the handler fills the five
		// views above.
		new PayPresenter(context, this.handler).requestPayWaterInformation(serialNo);

	}

}

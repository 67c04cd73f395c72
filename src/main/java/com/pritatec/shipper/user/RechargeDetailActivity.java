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
 * 充值详情
 */
public class RechargeDetailActivity extends BaseActivity {

	/* 状态 */
	TextView statusView;
	/* 支付方式 */
	TextView channelView;
	/* 支付金额 */
	TextView moneyView;
	/* 交易时间 */
	TextView timeView;
	/* 交易编号 */
	private String serialNo;
	/* 消息处理器 */
	private Handler handler = new RechargeDetailHandler(this);

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_detail);
		// The serial number arrives as the "serialNo" extra from the recharge screen. An empty
		// value shows a toast and closes the screen.
		serialNo = getIntent().getStringExtra("serialNo");
		if (StringUtil.isEmpty(serialNo)) {
			ToastUtil.showShort(context, "交易号不正确");
			finish();
		}
		statusView = (TextView) findViewById(R.id.tv_status);
		moneyView = (TextView) findViewById(R.id.tv_money);
		channelView = (TextView) findViewById(R.id.tv_channel);
		timeView = (TextView) findViewById(R.id.tv_time);
		// The transaction record is requested by serial number, and the handler fills the four
		// views above.
		new PayPresenter(context, this.handler).requestPayWaterInformation(serialNo);

	}

}

/*
 * Shows one withdrawal record. It reads serialNo from the launching intent, binds the status,
 * time, account, channel and amount views, and requests the record through PayPresenter;
 * WithdrawDetailHandler receives the reply.
 */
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
 * 提现申请详情
 * 
 */
public class WithdrawDetailActivity extends BaseActivity {

	TextView statusText;
	TextView timeText;
	TextView accountText;
	TextView channelText;
	TextView moneyText;
	private String serialNo;
	
	private Handler handler = new WithdrawDetailHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_detail);
		
		serialNo = getIntent().getStringExtra("serialNo");
		// An empty serial number shows a toast and finishes the screen, but onCreate still runs to
		// its end.
		if(StringUtil.isEmpty(serialNo)){
			ToastUtil.showShort(context, "交易号不正确");
			finish();
		}
		
		statusText = (TextView)findViewById(R.id.tv_status);
		accountText = (TextView)findViewById(R.id.tv_account);
		moneyText = (TextView)findViewById(R.id.tv_money);
		channelText = (TextView)findViewById(R.id.tv_channel);
		timeText = (TextView)findViewById(R.id.tv_time);
		
		new PayPresenter(context, handler).requestPayWaterInformation(serialNo);
	}
}

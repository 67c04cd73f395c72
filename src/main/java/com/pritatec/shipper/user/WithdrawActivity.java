/*
 * Collects a withdrawal amount, checks it and the bound account, and submits the request through
 * PayPresenter; WithdrawHandler receives the replies. Each onResume reloads the bound Alipay
 * account. refresh() opens WithdrawDetailActivity for the current serialNo and closes this screen.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.DecimalInputUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.ConfirmDialog;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.request.PayPresenter;

/**
 * 提现申请
 * 
 */
public class WithdrawActivity extends BaseActivity implements android.view.View.OnClickListener {

	TextView balanceText;
	TextView accountText;
	private EditText amountEdit;
	String serialNo;
	
	private Handler handler = new WithdrawHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		
		balanceText = (TextView)findViewById(R.id.tv_balance);
		amountEdit = (EditText)findViewById(R.id.et_money);
        accountText = (TextView)findViewById(R.id.tv_account);
        
        DecimalInputUtil.addDecimalFilter(amountEdit);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
	}
	
	
	
	
	@Override
	protected void onResume() {
		// Runs on every return to the screen, so an account bound in the meantime is requested
		// again.
		new PayPresenter(context, handler).requestAlipayById();
		super.onResume();
	}

	
	final void refresh() {
		Intent intent = new Intent(context, WithdrawDetailActivity.class);
		intent.putExtra("serialNo", serialNo);
		// This activity finishes right after starting the detail screen, so the detail screen
		// takes its place.
		startActivityForResult(intent, 500);
		finish();
	}




	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.btn_confirm:
			String amount = amountEdit.getText().toString().trim();
			// An empty or non-positive amount asks for input, and a positive amount under 100 is
			// refused. For example, 50 shows the minimum-amount toast, while 100 moves on to the
			// account check.
			if(!StringUtil.isEmpty(amount) && !(Float.parseFloat(amount) <= 0)){
				if(Float.parseFloat(amount) < 100){
					ToastUtil.showShort(context, "提现金额至少需100元");
				}else{
					// Empty account text means no account is bound, so a dialog offers binding
					// through WithdrawBindListener instead of withdrawing.
					if(StringUtil.isEmpty(accountText.getText().toString())){
						ConfirmDialog withdrawBindDialog = new ConfirmDialog(
								this, "取消", "去绑定", "您还未绑定账户,绑定后才能提现哦",
								new WithdrawBindListener(this));
						withdrawBindDialog.show();
					}else{
						// Sends the amount as typed and the account text as shown on screen.
						new PayPresenter(context, handler).requestWithdraw(
								2,
								amountEdit.getText().toString(),
								accountText.getText().toString());
					}
				}
			}else{
				ToastUtil.showShort(context, "请输入提现金额");
			}
			break;
		}
	}



}

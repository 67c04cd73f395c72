/*
 * Keeps activity.payType in step with the payment radio group: the balance button sets 1 and the
 * Alipay button sets 2.
 */
package com.pritatec.shipper.user;

import android.widget.RadioGroup;

import com.pritatec.shipper.R;

/**
 * 付款方式选择
 * 
 */
class TransferTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

	final TransferAccountActivity	activity;

	TransferTypeCheckListener(TransferAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Any other checked id leaves payType unchanged.
		switch (checkedId) {
		case R.id.rbtn_balance:
			this.activity.payType = 1;
			break;

		case R.id.rbtn_alipay:
			this.activity.payType = 2;
			break;
		}
	}

}

/*
 * Opens the detail screen for a tapped payment record, choosing the screen by the record's order
 * type and passing the record's serial number as an extra. The record is read from
 * activity.payRecords on each tap. Every type is started for result with request code 100, so the
 * results come back under one code whichever screen was opened.
 */
package com.pritatec.shipper.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.user.RechargeDetailActivity;
import com.pritatec.shipper.user.TransferAccountDetailActivity;
import com.pritatec.shipper.user.WithdrawDetailActivity;
import com.pritatec.shipper.user.model.PayRecordInfo;

class DealItemClickListener implements AdapterView.OnItemClickListener {
	
	final DealListActivity activity;
	
	DealItemClickListener(DealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// position is offset by one for the list header
			switch (((PayRecordInfo) activity.payRecords.get(position - 1)).getOrderType()) {
			// Types 1, 3 and 4 pass the serial under the extra key "serialNo", e.g. type 1 opens
			// RechargeDetailActivity.
			case 1:
				Intent intent = new Intent(activity.context,
						RechargeDetailActivity.class);
				intent.putExtra("serialNo", ((PayRecordInfo) activity.payRecords
						.get(position - 1)).getOrderSerialNumber());
				activity.startActivityForResult(intent, 100);
				break;
			// Type 2 is the only case that uses the extra key "serialNumber", so a change to
			// either key must match what the target screen reads.
			case 2:
				Intent depositIntent = new Intent(activity.context,
						DepositSuccessActivity.class);
				depositIntent.putExtra("serialNumber", ((PayRecordInfo) activity.payRecords
						.get(position - 1)).getOrderSerialNumber());
				activity.startActivityForResult(depositIntent, 100);
				break;
			case 3:
				Intent transferIntent = new Intent(activity.context,
						TransferAccountDetailActivity.class);
				transferIntent.putExtra("serialNo", ((PayRecordInfo) activity.payRecords
						.get(position - 1)).getOrderSerialNumber());
				activity.startActivityForResult(transferIntent, 100);
				break;
			case 4:
				Intent i = new Intent(activity.context,
						WithdrawDetailActivity.class);
				i.putExtra("serialNo", ((PayRecordInfo) activity.payRecords.get(position - 1))
						.getOrderSerialNumber());
				activity.startActivityForResult(i, 100);
				break;
			// Any other type opens nothing.
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

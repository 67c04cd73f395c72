/*
 * Updates AddFamTruckActivity from search replies by writing its package fields list, adapter,
 * listView, noContentLayout and context. The progress dialog is closed only for what 9 and -101;
 * any other code leaves it open.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.List;

/**
 * Shows the trucks found by plate or mobile (what 9); -101 shows the error.
 */
class AddFamTruckHandler extends Handler {
	final AddFamTruckActivity activity;

	AddFamTruckHandler(AddFamTruckActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 9:
			ProgressDialogUtil.dismiss();
			List<TruckInfo> trucks = (List<TruckInfo>) msg.obj;
			activity.list.clear();
			// A null list is treated as no results.
			if (trucks != null)
				activity.list.addAll(trucks);
			activity.adapter.notifyDataSetChanged();
			// With zero trucks the list is hidden and the no-content layout is shown.
			boolean found = activity.list.size() > 0;
			activity.listView.setVisibility(found ? View.VISIBLE : View.GONE);
			activity.noContentLayout.setVisibility(found ? View.GONE : View.VISIBLE);
			break;
		case -101:
			ProgressDialogUtil.dismiss();
			ToastUtil.show(activity.context, (String) msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}

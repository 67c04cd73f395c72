/*
 * Handles the truck-list and publish results for PublishEmptyTruckActivity. It updates the fetched
 * trucks, the selected truck and the plate label, and closes the screen after a publish succeeds.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.List;
import java.util.Timer;

/**
 * Handler for truck list
 * 
 */
class PublishEmptyTruckHandler extends Handler {

	final PublishEmptyTruckActivity activity;

	PublishEmptyTruckHandler(PublishEmptyTruckActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 1:
				List<TruckInfo> trucks = (List<TruckInfo>) msg.obj;
				// Every fetched truck is kept; a null list throws here and is caught below, which
				// skips the dialog dismissal.
				activity.fetchedTrucks.addAll(trucks);
				if (trucks.size() > 0) {
					// The first truck is preselected, and its id is kept as a string; e.g. id 15
					// gives "15".
					activity.selectedTruck = trucks.get(0);
					activity.plateView.setText(activity.selectedTruck
							.getTruckPlateNumber());
					activity.selectedTruckId = activity.selectedTruck
							.getTruckId() + "";
				} else {
					// With no trucks, the label prompts the user to add one and nothing is
					// selected.
					activity.plateView.setText(new StringBuilder("您还没有添加车辆,")
							.append("点击添加").toString());
					activity.selectedTruck = null;
				}

				ProgressDialogUtil.dismiss();
				break;

			case 11:
				ProgressDialogUtil.dismiss();

				String message = (String) msg.obj;
				ToastUtil.show(activity.context, message);
				java.util.Timer timer = new java.util.Timer();
				// The activity closes 1000 ms after the toast, through
				// PublishEmptyTruckFinishTask.
				timer.schedule(new PublishEmptyTruckFinishTask(this), 1000);
				break;
			case -101:
				ProgressDialogUtil.dismiss();
				ToastUtil.show(activity.context, (String) msg.obj);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.handleMessage(msg);
	}
}

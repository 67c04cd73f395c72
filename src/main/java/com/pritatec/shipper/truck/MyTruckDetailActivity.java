/*
 * Shows one of the user's trucks by id and offers delete, edit and track. loadTruck requests the
 * truck, and MyTruckDetailHandler takes the reply. showTruckInfo fills the views, and the button
 * clicks wait until truckInfo is set. A finished edit (result 888) reloads the truck and passes
 * 888 up to the caller.
 */
package com.pritatec.shipper.truck;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * 我的车辆详情: status free/busy toggle, edit, delete and the owner's track.
 */
public class MyTruckDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The buttons do nothing while this is null.
	 */
	TruckInfo truckInfo;
	/**
	 * -1 when the opener passed no "truckId" extra.
	 */
	int truckId;
	TextView statusView;
	@SuppressLint("HandlerLeak")
	Handler handler = new MyTruckDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_truck_detail);
		truckId = getIntent().getIntExtra("truckId", -1);
		statusView = (TextView) findViewById(R.id.tv_status);
		statusView.setOnClickListener(new MyTruckStatusClickListener(this));
		findViewById(R.id.btn_delete).setOnClickListener(this);
		findViewById(R.id.btn_edit).setOnClickListener(this);
		findViewById(R.id.btn_track).setOnClickListener(this);
		loadTruck();
	}

	private void loadTruck() {
		ProgressDialogUtil.showDialog(context);
		new TruckRequest(context, handler).requestTruckInfoById(truckId);
	}

	/**
	 * Only fills the views; it does not store the truck in truckInfo.
	 */
	final void showTruckInfo(TruckInfo truck) {
		((TextView) findViewById(R.id.tv_car_code)).setText(truck.getTruckPlateNumber());
		((TextView) findViewById(R.id.tv_car_type)).setText(truck.getTruckType());
		((TextView) findViewById(R.id.tv_car_length)).setText(truck.getTruckLength());
		((TextView) findViewById(R.id.tv_car_weight)).setText(truck.getTruckCapacity());
		((TextView) findViewById(R.id.tv_current_city)).setText(truck.getTruckCurrentCity());
		// Status 4 shows the busy text; every other value shows the free text.
		statusView.setText(getString(truck.getTruckStatus() == 4 ? R.string.truck_busying
				: R.string.truck_freeing));
	}

	@Override
	public void onClick(View v) {
		if (truckInfo == null)
			return;
		switch (v.getId()) {
		// Nothing is deleted until the user confirms; MyTruckDeleteDialogListener does the delete.
		case R.id.btn_delete:
			DialogUtil.showConfirmDialog(context, "删除车辆", "确定删除这辆车吗?",
					new MyTruckDeleteDialogListener(this));
			break;
		case R.id.btn_edit:
			// The full truck travels as the "truck" extra, which UpdateTruckActivity reads in
			// onCreate.
			startActivityForResult(new Intent(context, UpdateTruckActivity.class)
					.putExtra("truck", truckInfo), 888);
			break;
		default:
			// Reached only from btn_track, the last registered button; the track is keyed by the
			// truck's user id, not the truck id.
			startActivity(new Intent(context, UserTruckMapActivity.class)
					.putExtra("userId", truckInfo.getUserId()));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 888) {
			// Passes the change up: UserTruckListActivity reloads when it gets 888, so an edit
			// refreshes both screens.
			setResult(888);
			loadTruck();
		}
	}
}

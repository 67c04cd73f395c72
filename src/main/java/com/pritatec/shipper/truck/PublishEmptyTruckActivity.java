/*
 * Marks one of the user's trucks as empty and available, with its current city and up to four
 * expected destinations. onCreate requests up to 100 of the user's trucks, and
 * PublishEmptyTruckHandler takes the reply. The truck dialog lists fetchedTrucks, and its select
 * listener sets the chosen truck. Submit sends the truck id, the stored "srcCode" and the joined
 * destinations.
 */
package com.pritatec.shipper.truck;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.dialog.OrderStatusDialog;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.model.TruckListType;
import com.pritatec.shipper.truck.model.TruckSortType;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布空车: one of my trucks, the current city (the located "srcCode"/"srcPlace") and the expected
 * destinations.
 */
public class PublishEmptyTruckActivity extends ExpectedFlowActivity {
	/**
	 * The truck choice dialog is built from this list.
	 */
	List<TruckInfo> fetchedTrucks = new ArrayList<TruckInfo>();
	TruckInfo selectedTruck;
	/**
	 * The value sent is this id, while the check before sending looks at selectedTruck.
	 */
	String selectedTruckId;
	TextView plateView;
	/**
	 * Holds the expected destinations shown in lv_expected, not trucks.
	 */
	List<AreaInfo> trucks = new ArrayList<AreaInfo>();
	@SuppressLint("HandlerLeak")
	private Handler handler = new PublishEmptyTruckHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_empty_truck);
		plateView = (TextView) findViewById(R.id.tv_plate);
		((TextView) findViewById(R.id.tv_current_city)).setText(
				PreferenceUtil.getString(context, "srcPlace", ""));
		setUpExpected(trucks, new PublishEmptyTruckRemoveListener(this));
		for (View v : new View[] { plateView, findViewById(R.id.btn_add_expected),
				findViewById(R.id.btn_submit) })
			v.setOnClickListener(this);
		ProgressDialogUtil.showDialog(context);
		// Asks for page 0 with 100 per page, all types, newest first.
		new TruckRequest(context, handler).requestMyTruckList(TruckListType.TYPE_ALL,
				TruckSortType.TYPE_DESC, 0, 100);
	}

	void refreshEmptyState() {
		refreshExpected();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_plate:
			new OrderStatusDialog(context, fetchedTrucks, new PublishEmptyTruckSelectListener(this))
					.show(getSupportFragmentManager(), "trucks");
			break;
		case R.id.btn_add_expected:
			pickExpected();
			break;
		// Reached only from btn_submit, the one other registered view.
		default:
			if (selectedTruck == null) {
				ToastUtil.show(context, "请选择车辆");
				return;
			}
			ProgressDialogUtil.show(context, "正在发布中...");
			new TruckRequest(context, handler).markUnusedTruck(selectedTruckId,
					PreferenceUtil.getString(context, "srcCode", ""),
					join(trucks, false), join(trucks, true));
			break;
		}
	}
}

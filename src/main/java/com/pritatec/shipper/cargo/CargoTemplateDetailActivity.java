/*
 * Shows the details of one cargo template that arrives as JSON in the launching Intent. onCreate
 * binds every text view, parses the "json" extra into a CargoTemplateInfo and sets the title from
 * the optional "title" extra. It then calls showCargoInfo to fill the views. The confirm menu item
 * opens a confirmation dialog whose listener gets this activity. A TemplateDetailHandler bound to
 * the activity has its queued messages cleared in onDestroy.
 */
package com.pritatec.shipper.cargo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.frame.log.StringUtil;

public class CargoTemplateDetailActivity extends BaseActivity {
	private TextView srcPlaceView;
	private TextView dstPlaceView;
	private TextView cargoInfoView;
	private TextView truckRequireView;
	private TextView contactView;
	private TextView priceView;
	private TextView contactPhoneView;
	private TextView inTimeView;
	private TextView expiryTimeView;
	private TextView remarkView;
	private TextView statusView;

	Handler handler = new TemplateDetailHandler(this);

	CargoTemplateInfo cargoInfo;

	/**
	 * Fills each view from the model. Some empty fields (per StringUtil.isEmpty) are cleared
	 * explicitly, while others keep whatever text the layout gave them. Any exception is caught
	 * and printed, for example a null model from a failed parse, so the views can be left partly
	 * filled.
	 */
	private void showCargoInfo(CargoTemplateInfo cargoInfo) {
		try {
			if (!StringUtil.isEmpty(cargoInfo.getCargoSrcPlace())) {
				srcPlaceView.setText(cargoInfo.getCargoSrcPlace());
			}
			if (!StringUtil.isEmpty(cargoInfo.getCargoDstPlace())) {
				dstPlaceView.setText(cargoInfo.getCargoDstPlace());
			}
			// The cargo line joins category and amount plus unit, with two spaces after the
			// category. For example, category "Steel", amount "20" and unit "t" give "Steel  20t".
			// With no amount, only the category part shows.
			String category = "";
			if (!StringUtil.isEmpty(cargoInfo.getCargoCategory())) {
				category = cargoInfo.getCargoCategory() + "  ";
			}
			String amountUnit = "";
			if (!StringUtil.isEmpty(cargoInfo.getCargoAmount())) {
				amountUnit = cargoInfo.getCargoAmount()
						+ cargoInfo.getCargoUnitName();
			}
			cargoInfoView.setText(category + amountUnit);

			String type = "";
			if (!StringUtil.isEmpty(cargoInfo.getCargoTruckType())) {
				type = cargoInfo.getCargoTruckType() + "  ";
			}
			String length = "";
			// Appending "" turns the truck length into a String before the emptiness check,
			// whatever its declared type.
			if (!StringUtil.isEmpty(cargoInfo.getCargoTruckLength() + "")) {
				if (StringUtil.isEqual(cargoInfo.getCargoTruckLength(), "")) {
					length = cargoInfo.getCargoTruckLength() + "" + "  ";
				} else {
					length = cargoInfo.getCargoTruckLength() + "" + "  ";
				}
			}
			String truckNum = "";
			if (!StringUtil.isEmpty(cargoInfo.getCargoTruckNum())) {
				truckNum = cargoInfo.getCargoTruckNum() + "";
			}
			// The requirement text is type, length and truck count in that order. Type and length
			// each carry two trailing spaces.
			String truckRequire = type + length + truckNum;
			if (StringUtil.isEmpty(truckRequire)) {
				truckRequireView.setText("");
			} else {
				truckRequireView.setText(truckRequire);
			}

			// The contact person takes priority. The company name is shown only when no person is
			// set, and the view is blanked when neither is set.
			if (!StringUtil.isEmpty(cargoInfo.getCargoContactPerson())) {
				contactView.setText(cargoInfo.getCargoContactPerson());
			} else if (!StringUtil.isEmpty(cargoInfo.getCargoCompanyName())) {
				contactView.setText(cargoInfo.getCargoCompanyName());
			} else {
				contactView.setText("");
			}

			if (!StringUtil.isEmpty(cargoInfo.getCargoUnitPrice())) {
				priceView.setText(cargoInfo.getCargoUnitPrice() + ""
						+ cargoInfo.getCargoUnitName());
			} else {
				priceView.setText("");
			}

			if (!StringUtil.isEmpty(cargoInfo.getCargoCompanyPhone1())) {
				String cargoCompanyPhone1 = cargoInfo.getCargoCompanyPhone1();
				contactPhoneView.setText(cargoCompanyPhone1);
			}

			if (!StringUtil.isEmpty(cargoInfo.getCargoInsertTime())) {
				inTimeView.setText(cargoInfo.getCargoInsertTime());
			}
			// The expiry value goes through DateUtil.dateTimeToDate before display, rather than
			// being shown raw like the insert time.
			if (!StringUtil.isEmpty(cargoInfo.getCargoExpiryTime())) {
				String expiryTime = DateUtil.dateTimeToDate(cargoInfo
						.getCargoExpiryTime());
				expiryTimeView.setText(expiryTime);
			} else {
				expiryTimeView.setText("");
			}
			if (!StringUtil.isEmpty(cargoInfo.getCargoRemarks())) {
				remarkView.setText(cargoInfo.getCargoRemarks());
			} else {
				remarkView.setText("");
			}
			if (StringUtil.isEqual(cargoInfo.getCargoStatus() + "", "")) {
				statusView.setText("");
			} else {
				statusView.setText("");
				statusView.setTextColor(getResources().getColor(
						R.color.btn_orange_light));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById lookups below, or they return null.
		setContentView(R.layout.activity_cargo_template_detail);

		srcPlaceView = (TextView) findViewById(R.id.cargo_details_src);
		dstPlaceView = (TextView) findViewById(R.id.cargo_details_dst);
		cargoInfoView = (TextView) findViewById(R.id.cargo_details_cargoinfo);
		truckRequireView = (TextView) findViewById(R.id.cargo_details_truck_require);
		contactView = (TextView) findViewById(R.id.cargo_details_information_from);
		priceView = (TextView) findViewById(R.id.cargo_details_price);
		contactPhoneView = (TextView) findViewById(R.id.cargo_details_contact);
		inTimeView = (TextView) findViewById(R.id.cargo_details_in_time);
		expiryTimeView = (TextView) findViewById(R.id.cargo_details_expiry_time);
		remarkView = (TextView) findViewById(R.id.tv_remark);
		statusView = (TextView) findViewById(R.id.tv_status);
		Intent i = getIntent();
		String jsonData = i.getStringExtra("json");

		// The model is parsed once here and kept in the cargoInfo field.
		cargoInfo = JsonUtil.fromJson(jsonData, CargoTemplateInfo.class);

		String title = i.getStringExtra("title");
		if (!StringUtil.isEmpty(title)) {
			setTitle(title);
		}

		showCargoInfo(cargoInfo);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Reuses the shared confirm menu and retitles its first item.
		getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
		String delete = "";
		menu.getItem(0).setTitle(delete);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message, so nothing queued reaches the
		// handler after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_confirm:
			String title = "";
			String message = "";
			// The dialog listener receives this activity to act on the answer.
			DialogUtil.showConfirmDialog(context, title, message,
					new TemplateDetailDialogListener(this));
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}

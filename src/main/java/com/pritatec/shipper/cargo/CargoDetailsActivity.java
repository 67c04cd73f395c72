/*
 * Shows one cargo listing. onCreate binds the views and reads the "CargoId" extra, then loadDetail
 * shows a progress dialog and asks CargoRequest to fetch that cargo, handing it the DetailHandler
 * kept in handler. showCargo copies a CargoInfo's fields into the text views. The call button
 * either dials the company through dialCompany or, when the verification status is -1, hands off
 * to CallCountController. The activity adds itself to PhoneReceiver.phoneHandlers in onCreate and
 * removes itself in onDestroy, where pending handler messages are also dropped.
 */
package com.pritatec.shipper.cargo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.frame.service.PhoneReceiver;
import com.pritatec.shipper.truck.CallCountController;
import com.pritatec.shipper.user.LoginActivity;

import java.util.ArrayList;

public class CargoDetailsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Id of the cargo to show, taken from the "CargoId" extra in onCreate; onClick parses it as an
	 * int for the favorite request, so it must hold digits by then.
	 */
	private String cargoId = "";

	private TextView srcView;
	private TextView dstView;
	private TextView cargoInfoView;
	private TextView truckRequireView;
	private TextView informationFromView;
	private TextView priceView;
	private TextView contactView;
	private TextView inTimeView;
	private TextView expiryTimeView;
	private TextView remarkView;
	private TextView statusView;

	private Button callPhoneButton;
	Button favoriteButton;

	/**
	 * Package-private and never assigned in this class; the call branch of onClick reads it, so it
	 * must be set before that button is pressed, otherwise the exception is caught and printed
	 * there.
	 */
	CargoInfo cargoInfo;

	/**
	 * Shared with every CargoRequest this activity starts; onDestroy clears its queue so no
	 * message is handled after the activity is gone.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new DetailHandler(this);

	/**
	 * Dials the company's first phone number directly: hyphens are removed, so "010-8888" becomes
	 * the URI "tel:0108888". ACTION_CALL places the call without a dialer step, which Android
	 * allows only with the CALL_PHONE permission. With no number a toast is shown instead, and any
	 * exception, such as a refused permission, is printed and swallowed.
	 */
	void dialCompany(CargoInfo cargoInfo) {
		try {
			if (!StringUtil.isEmpty(cargoInfo.getCargoCompanyPhone1())) {
				String cargoPhone = cargoInfo.getCargoCompanyPhone1().replace(
						"-", "");
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + cargoPhone));
				context.startActivity(intent);
			} else {

				ToastUtil.show(context, "");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 获取货源相关信息
	 */
	private void loadDetail() {
		try {
			if (!StringUtil.isEmpty(cargoId)) {
				cargoId = getIntent().getStringExtra("CargoId");
			}
			// The progress dialog opens before the request and is not closed in this method.
			ProgressDialogUtil.show(context, "");

			new CargoRequest(CargoDetailsActivity.this, handler)
					.loadCargoInfo(cargoId);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fills the detail views from cargo. The source, destination and contact views keep their
	 * previous text when the field is empty, while most other views are cleared. Everything runs
	 * in one try, so an exception on any field stops the remaining fields from being filled and is
	 * only printed.
	 */
	final void showCargo(CargoInfo cargo) {
		try {
			if (!StringUtil.isEmpty(cargo.getCargoSrcPlace())) { // 出发地
				srcView.setText(cargo.getCargoSrcPlace());
			}
			if (!StringUtil.isEmpty(cargo.getCargoDstPlace())) { // 目的地
				dstView.setText(cargo.getCargoDstPlace());
			}

			String cargoCategory = ""; // 货物信息
			String cargoAmount = ""; // 货物数量
			String cargoTruckInfo = ""; // 车辆要求
			String cargoTruckType = ""; // 车辆类型
			String cargoTruckLength = ""; // 车长要求
			String cargoTruckNum = ""; // 数量

			// Category and amount share one view: the category, two spaces, then the amount with
			// the unit name appended directly, so category "Coal", amount 30 and unit "t" read
			// "Coal  30t".
			if (!StringUtil.isEmpty(cargo.getCargoCategory())) {
				cargoCategory += cargo.getCargoCategory() + "  ";
			}
			if (!StringUtil.isEmpty(cargo.getCargoAmount() + "")) {
				cargoAmount += cargo.getCargoAmount()
						+ cargo.getCargoUnitName();
			}
			cargoInfoView.setText(cargoCategory + cargoAmount);

			if (!StringUtil.isEmpty(cargo.getCargoTruckType())) {
				cargoTruckType += cargo.getCargoTruckType() + "  ";
			}
			if (!StringUtil.isEmpty(cargo.getCargoTruckLength() + "")) {
				if (StringUtil.isEqual(cargo.getCargoTruckLength(), "")) {
					cargoTruckLength += cargo.getCargoTruckLength() + ""
							+ "  ";
				} else {
					cargoTruckLength += cargo.getCargoTruckLength() + ""
							+ "  ";
				}
			}
			if (!StringUtil.isEmpty(cargo.getCargoTruckNum() + "")) {
				cargoTruckNum += cargo.getCargoTruckNum() + "";
			}

			// Type and length each end with two spaces, so type "A", length "9.6" and count 2 read
			// "A  9.6  2".
			cargoTruckInfo = cargoTruckType + cargoTruckLength
					+ cargoTruckNum;
			if (StringUtil.isEmpty(cargoTruckInfo)) {
				truckRequireView.setText("");
			} else {
				truckRequireView.setText(cargoTruckInfo);
			}

			// 信息来源
			if (!StringUtil.isEmpty(cargo.getCargoContactPerson())) {
				informationFromView.setText(cargo.getCargoContactPerson());
			} else if (!StringUtil.isEmpty(cargo.getCargoCompanyName())) {
				informationFromView.setText(cargo.getCargoCompanyName());
			} else {
				informationFromView.setText("");
			}

			// 运费
			if (!StringUtil.isEmpty(cargo.getCargoUnitPrice() + "")) {
				// The unit price is followed directly by the same unit name used for the amount.
				priceView.setText(cargo.getCargoUnitPrice() + ""
						+ cargo.getCargoUnitName());
			} else {
				priceView.setText("");
			}

			// 取货公司电话
			if (!StringUtil.isEmpty(cargo.getCargoCompanyPhone1())) {
				String phone1 = cargo.getCargoCompanyPhone1();
				contactView.setText(phone1);
			}

			// Overwrites the text set just above. Unless the verification status is -1 the full
			// number stays; at -1 the last four characters are replaced, so "13800001234" shows as
			// "1380000****". A number shorter than four characters throws here and ends showCargo
			// through the catch.
			if (!StringUtil.isEmpty(cargo.getCargoCompanyPhone1())) {
				String phone1 = cargo.getCargoCompanyPhone1();
				if (AppState.getVerificationStatus() != -1) {
					contactView.setText(phone1);
				} else {
					phone1 = phone1.substring(0, phone1.length() - 4) + "****";
					contactView.setText(phone1);
				}
			}

			// 取货日期
			if (!StringUtil.isEmpty(cargo.getCargoResendTime())) {
				String takeDate = "";
				takeDate = cargo.getCargoResendTime();
				inTimeView.setText(takeDate);
			} else {
				inTimeView.setText("");
			}
			// 有效期
			if (!StringUtil.isEmpty(cargo.getCargoExpiryTime())) {
				String exp = "";
				exp = cargo.getCargoExpiryTime();
				// The expiry value is passed through DateUtil.dateTimeToDate before display, while
				// the take date from getCargoResendTime is shown as received.
				exp = DateUtil.dateTimeToDate(exp);
				expiryTimeView.setText(exp);
			} else {
				expiryTimeView.setText("");
			}

			// 备注
			if (!StringUtil.isEmpty(cargo.getCargoRemarks())) {
				String remark = "";
				remark = cargo.getCargoRemarks();
				remarkView.setText(remark);
			} else {
				remarkView.setText("");
			}
			if (StringUtil.isEqual(cargo.getCargoStatus() + "","")) {
				statusView.setText("");
			} else {
				statusView.setText("");
				statusView.setTextColor(getResources().getColor(R.color.btn_orange_light));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_favorite:
			// cargoId must parse as an int, and this call sits outside any try.
			new UserApi(context, new CargoDetailsHandler(this)).addFavorite(Integer.parseInt(cargoId), 0);
			break;
		case R.id.cargo_details_call_phone:
			// Users who are not logged in are sent to LoginActivity instead of calling.
			if (AppState.isLoggedIn()) {
				try {
					// The history is saved before dialling, through a bare Handler whose replies
					// are not processed. The same -1 verification check that masks the number in
					// showCargo decides between dialling and CallCountController.
					new UserApi(context, new Handler()).saveOperateHistory(cargoInfo.getCargoId(), 0,1,"");
					if (AppState.getVerificationStatus()!= -1) {
						dialCompany(cargoInfo);
					} else {
						CallCountController ccController = new CallCountController(
								context);
						ccController.setListener(new CargoDetailsReloadListener(this));
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
			} else {
				context.startActivity(new Intent(context, LoginActivity.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cargo_detail);

		srcView = (TextView) findViewById(R.id.cargo_details_src);
		dstView = (TextView) findViewById(R.id.cargo_details_dst);
		cargoInfoView = (TextView) findViewById(R.id.cargo_details_cargoinfo);
		truckRequireView = (TextView) findViewById(R.id.cargo_details_truck_require);
		informationFromView = (TextView) findViewById(R.id.cargo_details_information_from);
		priceView = (TextView) findViewById(R.id.cargo_details_price);
		contactView = (TextView) findViewById(R.id.cargo_details_contact);
		inTimeView = (TextView) findViewById(R.id.cargo_details_in_time);
		expiryTimeView = (TextView) findViewById(R.id.cargo_details_expiry_time);
		remarkView = (TextView) findViewById(R.id.tv_remark);
		statusView = (TextView) findViewById(R.id.tv_status);

		callPhoneButton = (Button) findViewById(R.id.cargo_details_call_phone);
		favoriteButton =(Button) findViewById(R.id.btn_favorite);
		callPhoneButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		// cargoId is read here, before loadDetail sends it.
		cargoId = getIntent().getStringExtra("CargoId");
		loadDetail();

		((ArrayList) PhoneReceiver.phoneHandlers).add(this);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		// Removes the entry added at the end of onCreate.
		PhoneReceiver.phoneHandlers.remove(this);
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}

/*
 * A form for posting one or more cargo entries in a single batch request. The cargo part is a
 * vertical list of rows, each inflated from view_cargo_info. Picker buttons keep a chosen code in
 * their view tag and a label in their text, and collectCargoInfos reads both back into
 * DeliverCargoInfo objects. submitCargo, called by the hosting activity, validates rows and
 * contact fields, serializes the list to JSON and sends it through CargoRequest, with replies
 * going to DeliverGoodsHandler. Whether the form or a login prompt shows follows the login state,
 * refreshed through a UserSession listener registered in onActivityCreated and removed in
 * onDestroy.
 */
package com.pritatec.shipper.cargo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseFragment;
import com.pritatec.shipper.cargo.model.DeliverCargoInfo;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.cargo.picker.CargoTemplateListActivity;
import com.pritatec.shipper.common.util.DigestUtil;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.LoginActivity;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.event.UserStateListener;

import java.util.ArrayList;
import java.util.List;

public class DeliverGoodsFragment extends BaseFragment implements
		OnClickListener, UserStateListener {
	private RelativeLayout noContentLayout;

	private TextView noContentText;

	private ImageView hopeImage;

	private RelativeLayout deliverLayout;

	/**
	 * Holds the row views. Child index i is row i, and createCargoRow numbers a new row from the
	 * current child count.
	 */
	LinearLayout cargoLayout;

	private EditText contactorEdit;

	private EditText contactorMobileEdit;

	private EditText contactorPhoneEdit;

	Button endDateButton;

	Button resendTimeButton;

	CargoTemplateListActivity cargoDraftHelper;

	/**
	 * A reused buffer that collectCargoInfos clears and refills on every call and submitCargo
	 * serializes.
	 */
	private List<DeliverCargoInfo> cargoInfos = new ArrayList<DeliverCargoInfo>();

	/**
	 * Receives the batch request reply. Its queued messages are cleared in onDestroy.
	 */
	private Handler handler = new DeliverGoodsHandler(this);

	/**
	 * Binds the views, starts the form with exactly one cargo row and pre-fills the contact name
	 * and mobile from the current user. Each pre-fill has its own try, so a failure in one, such
	 * as no current user, neither skips the other nor stops the rest of the setup.
	 */
	private void initViews(View view) {
		noContentLayout = (RelativeLayout) view
				.findViewById(R.id.layout_no_content);

		noContentText = (TextView) view.findViewById(R.id.tv_no_content);
		noContentText.setOnClickListener(this);

		hopeImage = (ImageView) view.findViewById(R.id.iv_hope);
		hopeImage.setImageResource(R.drawable.iv_no_login);
		hopeImage.setOnClickListener(this);

		deliverLayout = (RelativeLayout) view
				.findViewById(R.id.layout_deliver_goods);

		cargoLayout = (LinearLayout) view.findViewById(R.id.layout_cargo);
		cargoLayout.addView(this.createCargoRow());
		// After the first row is added the count is 1, so that row's delete control is hidden and
		// the only row can't be removed.
		if (cargoLayout.getChildCount() == 1) {
			View firstRow = cargoLayout.getChildAt(0);
			firstRow.findViewById(R.id.layout_delete).setVisibility(
					View.INVISIBLE);
		}

		contactorEdit = (EditText) view.findViewById(R.id.et_contactor);
		contactorMobileEdit = (EditText) view
				.findViewById(R.id.et_contactor_mobile);
		contactorPhoneEdit = (EditText) view.findViewById(R.id.et_contactor_phone);
		try {
			contactorEdit.setText(AppState.getCurrentUser(activity)
					.getUserName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contactorMobileEdit.setText(AppState.getCurrentUser(activity)
					.getUserPhone());
		} catch (Exception e) {
			e.printStackTrace();
		}
		endDateButton = (Button) view.findViewById(R.id.btn_end_date);
		endDateButton.setOnClickListener(new EndDateClickListener(this));

		resendTimeButton = (Button) view.findViewById(R.id.btn_resend_time);
		resendTimeButton.setOnClickListener(new ResendTimeClickListener(this));
		cargoDraftHelper = new CargoTemplateListActivity(activity, "");

	}

	/**
	 * Checks the required fields in a fixed order: start, end, category, amount. On the first
	 * failure it shows a toast built from the row's 1-based number and returns false; for example,
	 * position 0 yields "1". Places and category are judged by their tags, the amount by its text.
	 */
	private boolean validateCargoRow(View row, int position) {
		String text = (position + 1) + "";
		String itemString = "";
		View startButton = row.findViewById(R.id.btn_start);
		// The start place counts as chosen only when its tag text is non-empty. The tag holds the
		// place code, not the shown name.
		if (StringUtil.isEmpty(startButton.getTag().toString())) {
			itemString = "" + text + "";
			ToastUtil.showShort(activity, itemString);
			return false;
		}

		View endButton = row.findViewById(R.id.btn_end);
		if (StringUtil.isEmpty(endButton.getTag().toString())) {
			itemString = "" + text + "";
			ToastUtil.showShort(activity, itemString);
			return false;
		}

		Button cargoCategoryButton = (Button) row
				.findViewById(R.id.btn_cargo_type);
		if (StringUtil.isEmpty(cargoCategoryButton.getTag().toString())) {
			itemString = "" + text + "";
			ToastUtil.showShort(activity, itemString);
			return false;
		}

		EditText cargoAmount = (EditText) row
				.findViewById(R.id.et_cargo_number);
		if (StringUtil.isEmpty(cargoAmount.getText().toString())) {
			itemString = "" + text + "";
			ToastUtil.showShort(activity, itemString);
			return false;
		}
		return true;
	}

	/**
	 * Inflates one row, presets its defaults and wires its listeners. Each listener receives
	 * exactly the views of this row it works on, so rows stay independent. The row number is the
	 * current child count plus one, so this must run before the row is added. For example, with
	 * two rows present the new row shows "3".
	 */
	final View createCargoRow() {
		final View cargoRow = LayoutInflater.from(activity).inflate(
				R.layout.view_cargo_info, null);

		TextView itemNumberTextView = (TextView) cargoRow
				.findViewById(R.id.tv_number);

		Button addCargoButton = (Button) cargoRow.findViewById(R.id.btn_insert);

		final LinearLayout deleteCargoLayout = (LinearLayout) cargoRow
				.findViewById(R.id.layout_delete);

		final LinearLayout startPlaceLayout = (LinearLayout) cargoRow
				.findViewById(R.id.layout_start);

		final LinearLayout endPlaceLayout = (LinearLayout) cargoRow
				.findViewById(R.id.layout_end);

		final TextView beginPlaceButton = (TextView) cargoRow
				.findViewById(R.id.btn_start);
		// The start place defaults to the srcPlace and srcCode values saved in preferences. Text
		// and code tag are set together so that validation and collection see both.
		String startDefault = PreferenceUtil.getString(getActivity(),
				"srcPlace", "null");
		String src = PreferenceUtil.getString(getActivity(), "srcCode", "null");
		if (!StringUtil.isEmpty(startDefault)) {
			beginPlaceButton.setText(startDefault);
			beginPlaceButton.setTag(src);
		}

		final TextView endPlaceButton = (TextView) cargoRow
				.findViewById(R.id.btn_end);

		final Button cargoCategoryButton = (Button) cargoRow
				.findViewById(R.id.btn_cargo_type);
		cargoCategoryButton.setText("");
		// Category, amount unit and price unit start with Integer tags. Later reads turn tags into
		// text with toString.
		cargoCategoryButton.setTag(0);

		final EditText cargoAmount = (EditText) cargoRow
				.findViewById(R.id.et_cargo_number);
		// Focus goes to the amount field of the newest row.
		cargoAmount.requestFocus();

		final Button amountUnitButton = (Button) cargoRow
				.findViewById(R.id.btn_cargo_number_type);
		amountUnitButton.setText("");
		amountUnitButton.setTag(1);

		final Button truckTypeButton = (Button) cargoRow
				.findViewById(R.id.btn_car_type);

		final Button truckLengthButton = (Button) cargoRow
				.findViewById(R.id.btn_car_length);

		final EditText truckNumberEdit = (EditText) cargoRow
				.findViewById(R.id.et_car_number);

		final EditText priceEdit = (EditText) cargoRow
				.findViewById(R.id.et_price);

		final Button priceTypeButton = (Button) cargoRow
				.findViewById(R.id.btn_price_type);
		priceTypeButton.setText("");
		priceTypeButton.setTag(1);

		final EditText remarkEdit = (EditText) cargoRow
				.findViewById(R.id.et_remark);

		int itemNumber = cargoLayout.getChildCount();
		itemNumberTextView.setText((itemNumber + 1) + "");
		// The insert button's listener is handed every editable field of this row.
		addCargoButton.setOnClickListener(new AddCargoRowListener(this,
				beginPlaceButton, endPlaceButton, cargoCategoryButton,
				cargoAmount, amountUnitButton, truckTypeButton,
				truckLengthButton, truckNumberEdit, priceEdit, priceTypeButton,
				remarkEdit));

		// The delete listener gets the whole row view to remove.
		deleteCargoLayout.setOnClickListener(new DeleteRowListener(this,
				cargoRow));

		startPlaceLayout.setOnClickListener(new StartPlaceClickListener(this,
				beginPlaceButton));
		endPlaceLayout.setOnClickListener(new EndPlaceClickListener(this,
				endPlaceButton));
		cargoCategoryButton.setOnClickListener(new CargoTypeClickListener(
				this, cargoCategoryButton));
		// The amount-unit listener also receives this row's price-type button.
		amountUnitButton.setOnClickListener(new CargoNumberTypeClickListener(
				this, amountUnitButton, priceTypeButton));
		truckTypeButton
				.setOnClickListener(new TruckTypeClickListener(this, truckTypeButton));
		truckLengthButton.setOnClickListener(new LengthClickListener(this,
				truckLengthButton));
		priceTypeButton.setOnClickListener(new PriceTypeClickListener(this,
				priceTypeButton));
		LinearLayout addLayout = (LinearLayout) cargoRow
				.findViewById(R.id.layout_add_cargo);

		addLayout.setOnClickListener(new AddRowClickListener(this));
		return cargoRow;
	}

	/**
	 * Walks the rows in order and validates each one before reading it. The first invalid row
	 * stops the walk and returns false, leaving cargoInfos holding only the earlier rows. Codes
	 * come from tags and labels from text.
	 */
	private boolean collectCargoInfos() {
		cargoInfos.clear();
		for (int i = 0; i < cargoLayout.getChildCount(); i++) {
			View cargoRow = cargoLayout.getChildAt(i);
			if (!validateCargoRow(cargoRow, i)) {
				return false;
			}

			DeliverCargoInfo deliverCargoInfo = new DeliverCargoInfo();

			TextView startPlaceButton = (TextView) cargoRow
					.findViewById(R.id.btn_start);
			deliverCargoInfo.setCargoSrcCode(startPlaceButton.getTag()
					.toString());
			deliverCargoInfo.setCargoSrcPlace(startPlaceButton.getText()
					.toString());

			TextView endPlaceButton = (TextView) cargoRow
					.findViewById(R.id.btn_end);
			deliverCargoInfo.setCargoDstCode(endPlaceButton.getTag()
					.toString());
			deliverCargoInfo.setCargoDstPlace(endPlaceButton.getText()
					.toString());

			Button cargoType = (Button) cargoRow
					.findViewById(R.id.btn_cargo_type);
			deliverCargoInfo.setCargoCategory(cargoType.getText().toString());

			EditText cargoNumber = (EditText) cargoRow
					.findViewById(R.id.et_cargo_number);
			deliverCargoInfo
					.setCargoAmount(cargoNumber.getText().toString());

			Button numberUnitButton = (Button) cargoRow
					.findViewById(R.id.btn_cargo_number_type);
			deliverCargoInfo.setCargoUnitName(numberUnitButton.getText()
					.toString());

			Button truckTypeButton = (Button) cargoRow
					.findViewById(R.id.btn_car_type);
			// Truck type and length are sent only as their tag values, not their labels.
			deliverCargoInfo.setCargoTruckTypeCode(truckTypeButton.getTag()
					.toString());

			Button truckLengthButton = (Button) cargoRow
					.findViewById(R.id.btn_car_length);
			deliverCargoInfo.setCargoTruckLength(truckLengthButton.getTag()
					.toString());

			EditText truckNumberEdit = (EditText) cargoRow
					.findViewById(R.id.et_car_number);
			deliverCargoInfo.setCargoTruckNum(truckNumberEdit.getText()
					.toString());

			EditText priceEdit = (EditText) cargoRow.findViewById(R.id.et_price);
			deliverCargoInfo.setCargoUnitPrice(priceEdit.getText().toString());

			Button priceUnitButton = (Button) cargoRow
					.findViewById(R.id.btn_price_type);
			deliverCargoInfo.setCargoPriceUnitName(priceUnitButton.getText()
					.toString());

			EditText remarkEdit = (EditText) cargoRow.findViewById(R.id.et_remark);
			deliverCargoInfo.setCargoRemarks(remarkEdit.getText().toString());

			CheckBox checkBox = (CheckBox) cargoRow.findViewById(R.id.cb_ttag);
			// An unchecked row gets an empty md5 id and template tag "0". A checked row gets tag
			// "1", and identical key fields from the same user always produce the same id.
			if (checkBox.isChecked()) {
				// template id: digest of the user id and the row's key fields
				String id = "";
				// Without a logged-in user, the digest input has no user part.
				if (AppState.currentUser != null) {
					id = AppState.currentUser.getUserId() + "";
				}
				id += deliverCargoInfo.getCargoCategory()
						+ deliverCargoInfo.getCargoUnitName()
						+ deliverCargoInfo.getCargoSrcCode()
						+ deliverCargoInfo.getCargoDstCode()
						+ deliverCargoInfo.getCargoTruckTypeCode()
						+ deliverCargoInfo.getCargoTruckLength()
						+ deliverCargoInfo.getCargoRemarks();

				String md5Id = DigestUtil.md5(id);
				deliverCargoInfo.setMd5Id(md5Id);
				deliverCargoInfo.setTemplateTag(1 + "");
			} else {
				deliverCargoInfo.setMd5Id("");
				deliverCargoInfo.setTemplateTag(0 + "");
			}

			cargoInfos.add(deliverCargoInfo);
		}
		return true;
	}

	/**
	 * Requires the contact name first and then the mobile, stopping at the first missing one with
	 * a toast. The landline field is optional.
	 */
	private boolean validateContactor() {
		if (StringUtil.isEmpty(contactorEdit.getText().toString())) {
			// A fixed message shown when the contact name is empty.
			ToastUtil.showShort(activity, "\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u59d3\u540d");
			return false;
		} else if (StringUtil.isEmpty(contactorMobileEdit.getText().toString())) {
			ToastUtil.showShort(activity, "");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Switches between the cargo form and a login prompt. Exceptions are caught and printed, for
	 * example if this runs before the views are bound.
	 */
	private void refreshLoginView() {
		try {
			boolean isLoggedIn = AppState.isLoggedIn();
			if (isLoggedIn) {
				deliverLayout.setVisibility(View.VISIBLE);
				noContentLayout.setVisibility(View.GONE);
			} else {
				// A fixed prompt text shown when no user is logged in.
				noContentText.setText("\u60a8\u8fd8\u672a\u767b\u5f55\uff0c\u70b9\u6211\u767b\u5f55");
				noContentLayout.setVisibility(View.VISIBLE);
				deliverLayout.setVisibility(View.GONE);
				hopeImage.setImageResource(R.drawable.iv_no_login);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void submitCargo() {
		LogUtil.info("");
		boolean validateCargo = collectCargoInfos();
		// Because && short-circuits, the contact fields are checked only after every row passes.
		if (validateCargo && validateContactor()) {
			String jsonData = JsonUtil.toJson(cargoInfos);
			String endDateString = this.endDateButton.getText().toString();
			String endDate = endDateString;
			if (!StringUtil.isEmpty(endDateString)) {
				endDate = endDateString + "";
			}

			String contactor = contactorEdit.getText().toString();
			String mobilePhone = contactorMobileEdit.getText().toString();
			String tellPhone = contactorPhoneEdit.getText().toString();

			// The resend time is read from the button's tag, not its visible text.
			String resendTime = resendTimeButton.getTag().toString();

			// The progress dialog is shown before the asynchronous request starts.
			ProgressDialogUtil.showDialogWithMessage(activity, "");
			new CargoRequest(activity, handler).batchRegisterCargo(jsonData, endDate,
					contactor, mobilePhone, tellPhone, resendTime);
		}
	}

	@Override
	public void onUserStateChanged(int state) {
		refreshLoginView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registers for login-state changes; the matching removal is in onDestroy.
		// refreshLoginView then applies the current state once.
		UserSession.listeners.add(this);
		refreshLoginView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// The image and the text both open the login screen, and only while logged out.
		switch (v.getId()) {
		case R.id.iv_hope:
			if (!AppState.isLoggedIn()) {
				Intent nintent = new Intent(activity, LoginActivity.class);
				startActivity(nintent);
			}
			break;
		case R.id.tv_no_content:
			if (!AppState.isLoggedIn()) {
				Intent intent = new Intent(activity, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View deliverView = inflater.inflate(R.layout.fragment_deliver_goods,
				null);
		// Views are bound right after inflation, since initViews needs the inflated tree.
		initViews(deliverView);
		return deliverView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears pending handler messages, unregisters the login listener and releases the prompt
		// image through recycleImage.
		handler.removeCallbacksAndMessages(null);
		UserSession.listeners.remove(this);
		recycleImage(hopeImage);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}

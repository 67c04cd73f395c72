/*
 * Shows the details of one truck, chosen by the intent extra "id", with buttons and an options
 * menu shaped by the extra "flag". onCreate looks up the views and then asks TruckRequest for the
 * truck, passing the handler for the reply. bindTruck fills the views from a TruckInfo, and
 * callTrucker dials the trucker and sets AppState.locationReady. On the next onResume, that flag
 * together with a positive elapsed time opens order creation. Tapping the image opens a pager over
 * the truck photo.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.order.CreateOrderActivity;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;

public class TruckCommonDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView carFullImage;
	private ImageView validationImage;
	private TextView carCodeText;
	private TextView carTypeText;
	private TextView carLengthText;
	private TextView carWeightText;
	private TextView currentCityText;
	private TextView directionText;
	private TextView timeText;
	private TextView contactorText;
	private TextView statusText;

	private LinearLayout bottomLayout;

	// Truck Info
	TruckInfo truckInfo;
	/**
	 * Taken from the extra "id"; it is -1 when the extra is absent.
	 */
	int truckId;

	// Image Loader Instance
	private ImageLoader imageLoader;
	
	Handler handler = new TruckCommonDetailHandler(this);
	
	/**
	 * From the extra "flag": 1 hides the add button and adds the confirm menu item, 2 hides the
	 * favourite button, and any other value changes nothing.
	 */
	private int mode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_truck_common_detail);

		// Read before onSystemMessage, because initButtons uses mode to decide which buttons to
		// hide.
		mode = getIntent().getIntExtra("flag", 0);

		try {
			truckId = getIntent().getIntExtra("id", -1);
			// A negative id ends the activity through finish(), which takes effect after onCreate
			// returns, so the steps below still run.
			if (truckId < 0)
				finish();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Looks up the views, sets up the buttons and gets the image loader; this must happen
		// before any truck is bound.
		onSystemMessage();

		ProgressDialogUtil.showDialogWithMessage(context, "");
		
		final TruckRequest request = new TruckRequest(context, handler);
		request.requestTruckInfoById(truckId);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only mode 1 gets the confirm item, and its title is set to empty.
		if (mode == 1) {			
			getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
			menu.getItem(0).setTitle("");
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_confirm:
			// The confirmation goes to RemoveTruckConfirmListener built with this activity; the
			// event still passes on to the superclass.
			DialogUtil.showConfirmDialog(context, "", "", new RemoveTruckConfirmListener(this));
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void onSystemMessage() {

		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);

		// TextViews
		carCodeText = (TextView) findViewById(R.id.tv_car_code);
		carTypeText = (TextView) findViewById(R.id.tv_car_type);
		carLengthText = (TextView) findViewById(R.id.tv_car_length);
		carWeightText = (TextView) findViewById(R.id.tv_car_weight);
		currentCityText = (TextView) findViewById(R.id.tv_current_city);
		directionText = (TextView) findViewById(R.id.tv_direction);
		timeText = (TextView) findViewById(R.id.tv_time);
		contactorText = (TextView) findViewById(R.id.tv_contactor);
		statusText = (TextView) findViewById(R.id.tv_status);

		validationImage = (ImageView) findViewById(R.id.iv_validation);
		carFullImage = (ImageView) findViewById(R.id.iv_car_full);
		carFullImage.setOnClickListener(this);

		initButtons();

		// Universal Image Loader
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Does nothing for null. The whole body sits in one try, so an exception in any step leaves
	 * the later views as they were.
	 */
	final void bindTruck(TruckInfo truck) {
		if (truck != null) {
			try {
				// Image
				imageLoader.displayImage(truck.getTruckPic(), carFullImage,ImageLoaderConfig.displayOptions);

				// Car Code
				carCodeText.setText(truck.getTruckPlateNumber());

				if (!StringUtil.isEmpty(truck.getTruckPlateNumber())) {
					final String truckPlateNumber = truck.getTruckPlateNumber();

					// When the verification status is -1, the last two characters are cut off; for
					// example, ABC1234 shows as ABC12. A plate shorter than two characters makes
					// substring throw, and the outer catch takes it.
					if (AppState.getVerificationStatus() == -1) {
						final String plateNumberStep = truckPlateNumber
								.substring(0, truckPlateNumber.length() - 2);
						final String plateNumberDisplay = plateNumberStep + "";
						carCodeText.setText(plateNumberDisplay);
					} else {
						carCodeText.setText(truckPlateNumber);
					}
				} else {
					carCodeText.setText("");
				}
				
				if (StringUtil.isEmpty(truck.getTruckType())) {
					carTypeText.setText("");
				} else {
					carTypeText.setText(truck.getTruckType());
				}
				carWeightText.setText(truck.getTruckCapacity() + "");

				if (StringUtil.isEmpty(truck.getTruckLength(), "")) {
					carLengthText.setText(truck.getTruckLength() + "");
				} else {
					carLengthText.setText(truck.getTruckLength() + "");
				}

				if (StringUtil.isEmpty(truck.getTruckCurrentCity())) {
					currentCityText.setText("");
				} else {
					currentCityText.setText(truck.getTruckCurrentCity());
				}

				// Up to four forward cities are joined with nothing between them, skipping empty
				// ones; with none, the view gets an empty string.
				String direction = "";

				if (!StringUtil.isEmpty(truck.getTruckForwardCity1())) {
					direction += truck.getTruckForwardCity1() + "";
				}
				if (!StringUtil.isEmpty(truck.getTruckForwardCity2())) {
					direction += truck.getTruckForwardCity2() + "";
				}
				if (!StringUtil.isEmpty(truck.getTruckForwardCity3())) {
					direction += truck.getTruckForwardCity3() + "";
				}
				if (!StringUtil.isEmpty(truck.getTruckForwardCity4())) {
					direction += truck.getTruckForwardCity4() + "";
				}

				if (!StringUtil.isEmpty(direction)) {
					directionText.setText(direction);
				} else {
					directionText.setText("");
				}

				timeText.setText(truck.getTruckLocUpdateTime());

				if (StringUtil.isEmpty(truck.getTruckerName())) {
					contactorText.setText("");
				} else {
					contactorText.setText(truck.getTruckerName());
				}

				// Only status 4 shows the busy text, in orange; every other value shows the free
				// text, in green.
				if (truck.getTruckStatus() == 4) {
					statusText.setText(context.getResources().getString(
							R.string.truck_busying));
					statusText
							.setTextColor(getResources().getColor(R.color.btn_orange_light));
				} else {
					statusText.setText(context.getResources().getString(
							R.string.truck_freeing));
					statusText
							.setTextColor(getResources().getColor(R.color.btn_green_light));
				}

				// Status 0 hides the badge, and only status 1 makes it visible with the success
				// icon.
				if (truck.getTruckValidationStatus() == 0) {
					validationImage.setVisibility(View.GONE);
				} else if (truck.getTruckValidationStatus() == 1) {
					validationImage
							.setImageResource(R.drawable.iv_truck_validation_successed);
					validationImage.setVisibility(View.VISIBLE);
				} else {
					validationImage
							.setImageResource(R.drawable.iv_truck_validation_failed);
					validationImage.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Hides one button and its divider according to mode, but still attaches click listeners to
	 * all three buttons.
	 */
	private void initButtons() {
		if (mode == 1) {
			findViewById(R.id.btn_add_fam).setVisibility(View.GONE);
			findViewById(R.id.line_1).setVisibility(View.GONE);
		} else if (mode == 2) {
			findViewById(R.id.btn_favorite).setVisibility(View.GONE);
			findViewById(R.id.line_2).setVisibility(View.GONE);
		}

		final Button addFamButton = (Button) findViewById(R.id.btn_add_fam);
		addFamButton.setOnClickListener(new TruckCommonDetailButtonClickListener(this, addFamButton));

		final Button favoriteButton = (Button) findViewById(R.id.btn_favorite);
		favoriteButton.setOnClickListener(new FollowTruckClickListener(this, favoriteButton));

		findViewById(R.id.btn_call).setOnClickListener(new LoginCheckClickListener(this));
	}

	/**
	 * An empty phone number shows a short toast and stops. Otherwise the truck is kept in
	 * AppState.currentTruck and dashes are removed, so 010-8888 dials tel:0108888. ACTION_CALL
	 * places the call directly, which needs the CALL_PHONE permission.
	 */
	final void callTrucker(TruckInfo truck) {
		if (StringUtil.isEmpty(truck.getTruckerPhone())) {
			ToastUtil.showShort(context, "");
			return;
		}

		AppState.currentTruck = truck;

		final String phone = truck.getTruckerPhone().replace("-", "");
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + phone));
		context.startActivity(intent);
		// Set after the call starts, so onResume here or in SearchTruckFragment opens order
		// creation on return.
		AppState.locationReady = true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_car_full:
			try {
				// truckInfo is null until a truck has been assigned, and the resulting exception
				// is caught, so a tap then does nothing. A single picture opens the pager at index
				// 0.
				if (!StringUtil.isEmpty(truckInfo.getTruckPic())) {
					ArrayList<String> pictures = new ArrayList<String>();
					if (!StringUtil.isEmpty(truckInfo.getTruckPic()))
						pictures.add(truckInfo.getTruckPic());
					if (pictures.size() > 0)
						openImagePager(context, 0, pictures);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Same check as SearchTruckFragment.onResume: after a call, with a positive elapsed time,
		// order creation opens.
		long elapsedTime = AppState.getElapsedTime(this);
		if (elapsedTime > 0 && AppState.locationReady)
			startActivity(new Intent(context, CreateOrderActivity.class));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

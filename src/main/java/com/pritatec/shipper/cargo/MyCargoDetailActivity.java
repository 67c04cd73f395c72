package com.pritatec.shipper.cargo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 我的货源详情 (extra json = MyCargoInfo): resend, take off shelf, delete from the menu. It
 * returns 888 after a delete or an off-shelf.
 */
public class MyCargoDetailActivity extends BaseActivity {
	MyCargoInfo cargo;
	Button resendButton;

	@SuppressLint("HandlerLeak")
	Handler deleteHandler = new MyCargoDetailDeleteHandler(this);

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(StringUtil.isEmpty(text) ? "" : text);
	}

	/** The parts that are set, two spaces apart. */
	private static String join(String... parts) {
		StringBuilder text = new StringBuilder();
		for (String part : parts) {
			if (!StringUtil.isEmpty(part)) {
				text.append(text.length() > 0 ? "  " : "").append(part);
			}
		}
		return text.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cargo_detail);
		cargo = JsonUtil.fromJson(getIntent().getStringExtra("json"), MyCargoInfo.class);

		setText(R.id.cargo_details_src, cargo.getCargoSrcPlace());
		setText(R.id.cargo_details_dst, cargo.getCargoDstPlace());
		setText(R.id.cargo_details_cargoinfo, join(cargo.getCargoCategory(), join(cargo.getCargoAmount())
				+ join(cargo.getCargoUnitName())));
		setText(R.id.cargo_details_truck_require, join(cargo.getCargoTruckType(),
				cargo.getCargoTruckLength(), cargo.getCargoTruckNum()));
		setText(R.id.cargo_details_information_from, cargo.getCargoCompanyName());
		setText(R.id.cargo_details_price, cargo.getCargoUnitPrice());
		setText(R.id.cargo_details_contact, cargo.getCargoCompanyPhone1());
		setText(R.id.cargo_details_in_time, cargo.getCargoResendTime());
		String expiry = cargo.getCargoExpiryTime();
		setText(R.id.cargo_details_expiry_time, StringUtil.isEmpty(expiry) ? "" : DateUtil.dateTimeToDate(expiry));
		setText(R.id.tv_remark, cargo.getCargoRemarks());

		resendButton = (Button) findViewById(R.id.btn_resend);
		resendButton.setOnClickListener(new RepublishClickListener(this));
		findViewById(R.id.btn_off_shelf).setOnClickListener(new OffShelfClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_confirm) {
			DialogUtil.showConfirmDialog(context, "", "", new DeleteConfirmListener(this));
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		deleteHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}

/*
 * Shows a paid deposit order fetched by the serial number passed in the intent, and offers
 * confirm-delivery, refund and rating actions. onCreate binds views and asks PayPresenter for the
 * advance-payment info. Replies go to handler, a DepositSuccessHandler built with this activity,
 * and showAdvanceInfo fills the screen from a PayAdvanceInfo. The click handlers read
 * payAdvanceInfo, so they rely on it being assigned before the buttons are used.
 */
package com.pritatec.shipper.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.ConfirmDialog;
import com.pritatec.shipper.common.view.RatingDialog;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.pay.api.PayPresenter;
import com.pritatec.shipper.pay.model.PayAdvanceInfo;

/**
 * 成功支付定金
 * */
public class DepositSuccessActivity extends BaseActivity implements View.OnClickListener
{

	private RelativeLayout detailsLayout;
	TextView orderStatusText;
	private TextView srcText;
	private TextView dstText;
	private TextView cargoNameText;
	private TextView cargoAmountText;
	private TextView ownerText;
	private TextView truckerNameText;
	private TextView truckerPhoneText;
	private TextView plateNumberText;
	private TextView depositText;
	private TextView startTimeText;
	private TextView agreementText;
	private TextView shipperPhoneText;

	Button reviewButton;
	Button confirmButton;
	private Button refundButton;

	private RatingBar shipperRating;
	RatingBar truckerRating;

	LinearLayout bottomLayout;

	@SuppressLint("HandlerLeak")
	Handler handler = new DepositSuccessHandler(this);
	float rating;
	String serialNumber;
	int payStatus;
	PayAdvanceInfo payAdvanceInfo;
	int orderId;

	void showAdvanceInfo(PayAdvanceInfo info)
	{
		srcText.setText(info.getCargoSrcPlace());
		dstText.setText(info.getCargoDstPlace());
		cargoNameText.setText(info.getCargoName());

		// Amount and unit are joined, and an empty unit defaults to tonnes. So amount "12" with no
		// unit shows "12吨", and no amount with unit "件" shows just "件".
		String cargoAmount = StringUtil.isEmpty(info.getCargoAmount()) ? "" : info.getCargoAmount();
		cargoAmount += StringUtil.isEmpty(info.getCargoUnitName()) ? "吨" : info.getCargoUnitName();
		cargoAmountText.setText(cargoAmount);

		ownerText.setText(info.getOwnerName());
		truckerNameText.setText(StringUtil.isEmpty(info.getTruckerName()) ? "" : info.getTruckerName());
		truckerPhoneText.setText(StringUtil.isEmpty(info.getTruckerPhone()) ? "" : info.getTruckerPhone());
		plateNumberText.setText(info.getTruckerPlateNumber());
		// The order cost is formatted by StringUtil.formatMoney and followed by the yuan
		// character.
		depositText.setText(StringUtil.formatMoney(info.getOrderCost() + "") + "元");
		startTimeText.setText(info.getOrderStartTime());
		shipperPhoneText.setText(info.getCargoContactPhone());

		truckerRating.setRating(info.getTruckerAppraiseScore());
		shipperRating.setRating(info.getOwnerAppraiseScore());

		orderStatusText.setText(info.getOrderStatusDec());

		// The bottom bar ends up visible only for order status 5 or 6. The branch below always
		// overrides the first hide.
		bottomLayout.setVisibility(View.GONE);
		if (info.getOrderStatus() == 5 || info.getOrderStatus() == 6)
		{
			bottomLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			bottomLayout.setVisibility(View.GONE);
		}

		// This method only ever shows the review button, for status 2 with no trucker score yet.
		// It never hides it, so its other state comes from the layout or earlier calls.
		if (info.getOrderStatus() == 2 && info.getTruckerAppraiseScore() == 0) // 待评价
		{
			reviewButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_confirm:
				// 确认货物已送达,交易成功
				if (payAdvanceInfo.getOrderStatus() == 2)
				{
					ToastUtil.showShort(context, "已经交易成功！");
				}
				else
				{
					ConfirmDialog dialog = new ConfirmDialog(this, "是否确认货物已送达？", new ConfirmPayListener(this));
					dialog.show();
				}
				break;
			case R.id.btn_refund:
				// 退款
				if (payAdvanceInfo.getOrderStatus() == 2)
				{
					ToastUtil.showShort(context, "已经交易成功！");
				}
				else
				{
					ConfirmDialog pDialog = new ConfirmDialog(this, "是否确定退款？", new CancelPayListener(this));
					pDialog.show();
				}
				break;
			case R.id.btn_review: // 交易评分
				// The rating dialog starts from the trucker bar's current value and reports the
				// chosen score to DepositRatingListener.
				RatingDialog ratingDialog = new RatingDialog(this, truckerRating.getRating(),
						new DepositRatingListener(this));
				ratingDialog.show();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit_success);

		// A missing extra leaves serialNumber null, and it is passed to the request unchanged.
		this.serialNumber = getIntent().getStringExtra("serialNumber");
		this.detailsLayout = (RelativeLayout) findViewById(R.id.sv_cargo_details);
		this.orderStatusText = (TextView) findViewById(R.id.tv_success);
		this.srcText = (TextView) findViewById(R.id.cargo_details_src);
		this.dstText = (TextView) findViewById(R.id.cargo_details_dst);
		this.cargoNameText = (TextView) findViewById(R.id.cargo_type);
		this.cargoAmountText = (TextView) findViewById(R.id.cargo_num);
		this.ownerText = (TextView) findViewById(R.id.cargo_owner);
		this.truckerNameText = (TextView) findViewById(R.id.cargo_trucker);
		this.truckerPhoneText = (TextView) findViewById(R.id.truck_phone);
		this.plateNumberText = (TextView) findViewById(R.id.truck_num);
		this.depositText = (TextView) findViewById(R.id.deposit);
		this.startTimeText = (TextView) findViewById(R.id.time);
		this.shipperPhoneText = (TextView) findViewById(R.id.shipper_phone);
		this.agreementText = (TextView) findViewById(R.id.tv_agreement);
		this.reviewButton = (Button) findViewById(R.id.btn_review);
		this.confirmButton = (Button) findViewById(R.id.btn_confirm);
		this.refundButton = (Button) findViewById(R.id.btn_refund);
		this.bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		this.shipperRating = (RatingBar) findViewById(R.id.rb_shipper);
		this.truckerRating = (RatingBar) findViewById(R.id.rb_trucker);

		this.reviewButton.setOnClickListener(this);
		this.confirmButton.setOnClickListener(this);
		this.refundButton.setOnClickListener(this);

		// Only the serial number is sent, and the screen is filled when the reply reaches handler.
		new PayPresenter(context, handler).requestPayInAdvance(serialNumber);
	}
}

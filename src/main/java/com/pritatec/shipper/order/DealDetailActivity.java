/*
 * Shows one deal's details and lets the shipper accept, refuse or delete it. onCreate binds views,
 * reads orderId from the intent and requests the detail through OrderRequest. Replies go to
 * handler, a DealDetailHandler built with this activity, and showOrderInfo fills the views from a
 * CargoOrderInfo. Accept and refuse send status updates for the same orderId. onDestroy drops
 * queued handler messages so that late replies are not handled.
 */
package com.pritatec.shipper.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.order.model.CargoOrderInfo;
import com.pritatec.shipper.order.request.OrderRequest;

/**
 * 交易详情
 * */
public class DealDetailActivity extends BaseActivity implements View.OnClickListener
{

	private TextView orderNumText;
	private TextView srcPlaceText;
	private TextView dstPlaceText;
	private TextView cargoNameText;
	private TextView contactorText;
	private TextView orderTimeText;
	private TextView truckerNameText;
	private TextView truckerPhoneText;
	private TextView statusText;
	private TextView plateNumberText;

	private Button confirmButton;
	private Button refuseButton;

	@SuppressLint("HandlerLeak")
	Handler handler = new DealDetailHandler(this);
	RelativeLayout detailsLayout;
	private LinearLayout bottomLayout;
	String orderId;
	CargoOrderInfo orderInfo;

	// 0：已完成 1：待确认 2：待处理
	private int getStatusCode(Short userStatus, Short opponentStatus)
	{
		// Maps the pair of statuses to a code and writes the matching label as a side effect.
		// Shipper 1 with trucker 1 gives 0, 1 with 0 gives 1, 0 with 1 gives 2, and any other
		// pair, such as 0 with 0, is labelled completed and returns 0.
		int status = 0;
		if (userStatus == 1 && opponentStatus == 1)
		{
			statusText.setText("已完成");
		}
		else if (userStatus == 1 && opponentStatus == 0)
		{
			statusText.setText("待确认");
			status = 1;
		}
		else if (userStatus == 0 && opponentStatus == 1)
		{
			statusText.setText("待处理");
			status = 2;
		}
		else
		{
			statusText.setText("已完成");
		}
		return status;
	}

	void showOrderInfo(CargoOrderInfo orderInfo)
	{
		if (orderInfo != null)
		{
			try
			{
				// Concatenating with "" always yields a string, so the check below always passes,
				// and a null id would show as the text "null".
				String orderNumber = orderInfo.getOrderId() + "";
				if (orderNumber != null)
				{
					orderNumText.setText(orderNumber);
				}

				String srcPlace = orderInfo.getSrcPlace();
				if (srcPlace != null)
				{
					srcPlaceText.setText(srcPlace);
				}

				String dstPlace = orderInfo.getDstPlace();
				if (dstPlace != null)
				{
					dstPlaceText.setText(dstPlace);
				}

				String cargoName = orderInfo.getCargoName();
				if (cargoName != null)
				{
					cargoNameText.setText(cargoName);
				}

				// The contactor field shows the cargo contact's phone number, not a name.
				String cargoContactPhone = orderInfo.getCargoContactPhone();
				if (cargoContactPhone != null)
				{
					contactorText.setText(cargoContactPhone);
				}

				String orderTime = orderInfo.getOrderTime();
				if (orderTime != null)
				{
					orderTimeText.setText(orderTime);
				}

				String truckerName = orderInfo.getTruckerName();
				if (truckerName != null)
				{
					truckerNameText.setText(truckerName);
				}

				String truckerPhone = orderInfo.getTruckerPhone();
				if (truckerPhone != null)
				{
					truckerPhoneText.setText(truckerPhone);
				}

				String truckerPlateNumber = orderInfo.getTruckerPlateNumber();
				// Unlike the other fields, an empty plate number is skipped as well as a null one.
				if (!StringUtil.isEmpty(truckerPlateNumber))
				{
					plateNumberText.setText(truckerPlateNumber);
				}

				short shippperStatus = orderInfo.getOrderCargoStatus(); // 货主交易状态
				short truckerStatus = orderInfo.getOrderTruckStatus(); // 车主交易状态
				// 0：已完成 1：待确认 2：待处理
				int orderStatus = getStatusCode(shippperStatus, truckerStatus);
				if (orderStatus == 2)
				{
					bottomLayout.setVisibility(View.VISIBLE);
				}
				else
				{
					bottomLayout.setVisibility(View.GONE);
				}
			}
			catch (Exception e)
			{
				// An exception here is printed and leaves the later fields as they were.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// Accept sends status 1 and refuse sends status 2 for the same orderId. No progress
			// dialog is shown for these requests.
			case R.id.btn_confirm:
				// 接受
				new OrderRequest(context, handler).updateOrderStatus(orderId, 1);
				break;
			case R.id.btn_refuse:
				// 拒绝
				new OrderRequest(context, handler).updateOrderStatus(orderId, 2);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_detail);

		this.srcPlaceText = (TextView) findViewById(R.id.tv_order_detail_src_place);
		this.dstPlaceText = (TextView) findViewById(R.id.tv_order_detail_dest_place);
		this.orderNumText = (TextView) findViewById(R.id.tv_order_num);
		this.orderTimeText = (TextView) findViewById(R.id.tv_order_time);
		this.statusText = (TextView) findViewById(R.id.tv_order_status);
		this.cargoNameText = (TextView) findViewById(R.id.tv_cargo_type);
		this.contactorText = (TextView) findViewById(R.id.tv_cargo_contactor);
		this.plateNumberText = (TextView) findViewById(R.id.tv_truck_code);
		this.truckerPhoneText = (TextView) findViewById(R.id.tv_truck_mobile);
		this.truckerNameText = (TextView) findViewById(R.id.tv_truck_owner);

		this.detailsLayout = (RelativeLayout) findViewById(R.id.sv_cargo_details);

		this.bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
		this.confirmButton = (Button) findViewById(R.id.btn_confirm);
		this.refuseButton = (Button) findViewById(R.id.btn_refuse);

		this.confirmButton.setOnClickListener(this);
		this.refuseButton.setOnClickListener(this);

		// Appending "" turns a missing extra into the string "null", and that string is then sent
		// as the id.
		orderId = getIntent().getStringExtra("orderId") + "";
		ProgressDialogUtil.showDialogWithMessage(context, "正在加载中...");
		new OrderRequest(context, handler).fetchOrderDetail(orderId);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
		// Retitles the shared confirm menu's first item to "delete". Selecting it asks for
		// confirmation and hands the answer to DealDeleteListener.
		menu.getItem(0).setTitle("删除");
		return true;
	}

	@Override
	protected void onDestroy()
	{
		try
		{
			// A null token removes every pending callback and message, so a reply arriving after
			// destruction is not processed against the finished screen.
			handler.removeCallbacksAndMessages(null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_confirm:
				DialogUtil.showConfirmDialog(context, "删除", "是否确定删除此订单？", new DealDeleteListener(this));
				break;
		}
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Shows the current truck above a pull-to-refresh list of the user's cargo entries, and lets the
 * user open the ship-cargo screen from the menu. onCreate binds views and listeners, fills the
 * truck header from AppState.currentTruck, and requests the first page through CargoRequest.
 * Replies go to handler, a CreateOrderHandler built with this activity. Returning from the
 * ship-cargo screen with result code 888 reloads the first page.
 */
package com.pritatec.shipper.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.cargo.DeliverCargoActivity;
import com.pritatec.shipper.cargo.adapter.MyCargoCreateOrderAdapter;
import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单创建
 * */
public class CreateOrderActivity extends BaseActivity
{

	private ImageView truckImage;
	private TextView truckCodeText;
	private ImageView validationIcon;
	private TextView contactorText;

	CListView orderList;
	RelativeLayout emptyLayout;
	private TextView emptyText;
	private ImageView hopeImage;

	@SuppressLint("HandlerLeak")
	Handler handler = new CreateOrderHandler(this);
	MyCargoCreateOrderAdapter cargoAdapter;
	/**
	 * Zero-based page number: each request asks for 20 rows starting at pageIndex * 20, so page 2
	 * starts at row 40.
	 */
	int pageIndex = 0;
	String statusFilter = "1";
	List<MyCargoInfo> cargoList = new ArrayList<MyCargoInfo>();
	private ImageLoader imageLoader;

	/**
	 * Binds the header and list views and wires the list. The adapter wraps cargoList, load-more
	 * is off and pull-to-refresh is on, and the empty-state picture is a tap target handled by
	 * AddCargoClickListener.
	 */
	private void onSystemMessage()
	{

		this.truckImage = (ImageView) findViewById(R.id.iv_car_full);
		this.truckCodeText = (TextView) findViewById(R.id.tv_car_code);
		this.validationIcon = (ImageView) findViewById(R.id.iv_validation);
		this.contactorText = (TextView) findViewById(R.id.tv_contactor);

		this.orderList = (CListView) findViewById(R.id.lv_list);

		this.emptyLayout = (RelativeLayout) findViewById(R.id.layout_no_content);
		this.emptyText = (TextView) findViewById(R.id.tv_no_content);
		this.emptyText.setText("您还没有货源");
		this.hopeImage = (ImageView) findViewById(R.id.iv_hope);
		hopeImage.setImageResource(R.drawable.iv_no_cargo);
		hopeImage.setOnClickListener(new AddCargoClickListener(this));

		cargoAdapter = new MyCargoCreateOrderAdapter(cargoList, context);
		orderList.setAdapter(cargoAdapter);
		orderList.setCanLoadMore(false);
		orderList.setAutoLoadMore(false);
		orderList.setCanRefresh(true);
		orderList.setOnRefreshListener(new CreateOrderRefreshListener(this));
		orderList.setOnLoadListener(new CreateOrderLoadMoreListener(this));
		orderList.setOnItemClickListener(new CreateOrderItemClickListener(this));
		orderList.setOnItemLongClickListener(new CreateOrderItemLongClickListener(this));
	}

	private void refreshTruckInfo()
	{
		// Leaves the header untouched when no truck is selected. Any exception while filling it,
		// such as calling intValue on a null validation status, is printed and skips the remaining
		// updates.
		if (AppState.currentTruck != null)
		{
			try
			{
				this.imageLoader.displayImage(AppState.currentTruck.getTruckPic(), truckImage,
						ImageLoaderConfig.displayOptions);
				this.truckCodeText.setText(AppState.currentTruck.getTruckPlateNumber());
				if (StringUtil.isEmpty(AppState.currentTruck.getTruckerName()))
				{
					this.contactorText.setText("车主未知");
				}
				else
				{
					this.contactorText.setText(AppState.currentTruck.getTruckerName());
				}

				// Status 0 hides the badge and 1 shows the success badge. Any other value loads
				// the failure image but still leaves the badge hidden.
				if (AppState.currentTruck.getTruckValidationStatus().intValue() == 0) // 未认证
				{
					this.validationIcon.setVisibility(View.GONE);
				}
				else if (AppState.currentTruck.getTruckValidationStatus().intValue() == 1) // 已认证
				{
					this.validationIcon.setImageResource(R.drawable.iv_truck_validation_successed);
					this.validationIcon.setVisibility(View.VISIBLE);
				}
				else
				{
					this.validationIcon.setImageResource(R.drawable.iv_truck_validation_failed);
					this.validationIcon.setVisibility(View.GONE);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private void loadOrders()
	{
		// Shows a progress dialog, then restarts from page 0 and asks for the first 20 rows.
		ProgressDialogUtil.showDialogWithMessage(context, "数据加载中,请稍后...");
		pageIndex = 0;
		new CargoRequest(context, handler).searchCargoByUser(pageIndex * 20,
				20, statusFilter, "null", "null");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on the result code, not the request code. 888 re-runs the first-page search
		// without the progress dialog that loadOrders shows.
		switch (resultCode)
		{
			case 888:
				pageIndex = 0;
				new CargoRequest(context, handler).searchCargoByUser(pageIndex * 20,
						20, statusFilter, "null", "null");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_order);

		AppState.locationReady = false;
		this.imageLoader = ImageLoader.getInstance();
		// Views must be bound first, because refreshTruckInfo and loadOrders write into them and
		// into the list adapter.
		onSystemMessage();

		refreshTruckInfo();

		loadOrders();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
		// Reuses the shared confirm menu and retitles its first item to "ship". Choosing it opens
		// DeliverCargoActivity with request code 888.
		menu.getItem(0).setTitle("发货");
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_confirm:
				Intent intent = new Intent(context, DeliverCargoActivity.class);
				startActivityForResult(intent, 888);
				break;
		}
		return super.onOptionsItemSelected(item);
	}
}

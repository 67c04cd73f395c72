/*
 * Lists trucks for a route and lets the user narrow them with three popup filters for length, type
 * and weight, with at most one popup open at a time. onCreateView builds the views and popups.
 * onActivityCreated reads route codes and place names from the host intent, requests the first
 * page of trucks through TruckRequest with the handler, and records an operation-history entry
 * describing the filters. The fragment adds itself to the static handler lists of
 * PushMessageReceiver, UserSession and PhoneReceiver, and takes itself out again in onDestroy.
 * Filters and route codes use the string "null" to mean not set, and are sent to the request in
 * that form.
 */
package com.pritatec.shipper.truck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseFragment;
import com.pritatec.shipper.cargo.db.CargoDeleter;
import com.pritatec.shipper.cargo.picker.AttributePopupWindow;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.frame.service.PhoneReceiver;
import com.pritatec.shipper.frame.service.PushMessageReceiver;
import com.pritatec.shipper.frame.service.ReceiverHandler;
import com.pritatec.shipper.order.CreateOrderActivity;
import com.pritatec.shipper.route.RouteListActivity;
import com.pritatec.shipper.truck.adapter.TruckSearchAdapter;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.event.UserStateListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTruckFragment extends BaseFragment implements View.OnClickListener, UserStateListener, ReceiverHandler {

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, which is why InflateParams is suppressed; layout_ attributes
		// on the root element are then ignored.
		View rootView = inflater.inflate(R.layout.fragment_search_truck, null);
		initViews(rootView);
		return rootView;
	}

	private LinearLayout routeOftenLayout;
	private TextView routeCountText, routeOftenContentText, routeOftenTimeText;
	Button lengthButton, typeButton, weightButton;
	CListView listView;
	TruckSearchAdapter truckAdapter;
	/**
	 * Zero-based page number; the request offset is pageIndex * 20, so page 0 asks for rows 0 to
	 * 19.
	 */
	int pageIndex = 0;
	List<TruckInfo> truckList = new ArrayList<TruckInfo>();

	protected RelativeLayout noContentLayout;
	protected TextView noContentText;

	/**
	 * The literal string "null" marks a filter as unset: getFilterSummary skips such filters, and
	 * the request receives the string as it is.
	 */
	String lengthFilter = "null";
	String typeFilter = "null";
	String weightFilter = "null";

	/**
	 * Replaced in onActivityCreated by the intent extras "startCode" and "endCode" only when those
	 * are non-empty; otherwise they stay "null".
	 */
	String startCode = "null";
	String endCode = "null";
	
	/**
	 * Place names from the intent, placed at the front of the history summary; they stay empty
	 * when the extras are absent or empty.
	 */
	private String srcPlace = "";
	private String destPlace = "";

	private AttributePopupWindow truckTypeDialog;
	private AttributePopupWindow truckLengthDialog;
	private AttributePopupWindow cargoWeightDialog;

	private CargoDeleter cargoManager;

	Drawable arrowUpDrawable;
	Drawable arrowDownDrawable;

	/**
	 * Built with this fragment, and handed to TruckRequest for the truck-list request; onDestroy
	 * clears its queue.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new SearchTruckHandler(this);

	/**
	 * Closes the two popups other than the one whose button was pressed: 0 is length, 1 is type
	 * and 2 is weight, matching the calls in onClick. Any other index does nothing, and popups
	 * that are already closed are left alone.
	 */
	private void hideOtherPopups(int index) {
		if (index == 0) {
			if (truckTypeDialog.isShowing())
				truckTypeDialog.dismiss();
			if (cargoWeightDialog.isShowing())
				cargoWeightDialog.dismiss();
		} else if (index == 1) {
			if (truckLengthDialog.isShowing())
				truckLengthDialog.dismiss();
			if (cargoWeightDialog.isShowing())
				cargoWeightDialog.dismiss();
		} else if (index == 2) {
			if (truckLengthDialog.isShowing())
				truckLengthDialog.dismiss();
			if (truckTypeDialog.isShowing())
				truckTypeDialog.dismiss();
		}
	}

	/**
	 * Joins the place names with the label now on each set filter button. Example: srcPlace "A",
	 * destPlace "B", only length set and its button reading "9.6m" gives "AB : 9.6m". Unset
	 * filters add nothing, so with no filter set the result is "AB : ".
	 */
	private String getFilterSummary() {
		String filterSummary = srcPlace + "" + destPlace + " : ";
		if (lengthFilter.equals("null")) 
			filterSummary += "";
		else
			filterSummary += lengthButton.getText().toString();
		if (typeFilter.equals("null"))
			filterSummary += "";
		else
			filterSummary += typeButton.getText().toString();
		if (weightFilter.equals("null"))
			filterSummary += "";
		else
			filterSummary += weightButton.getText().toString();
		return filterSummary;
	}

	/**
	 * Records an operation-history entry through UserApi, using a new Handler bound to the calling
	 * thread and the current filter summary; the numeric arguments are passed as they stand.
	 */
	final void loadTruckList() {
		final UserApi api = new UserApi(activity, new Handler());
		api.saveOperateHistory(6, 1, 6, getFilterSummary());
	}

	/**
	 * Each popup gets its own listener class built with this fragment. The popups must exist
	 * before onClick, hideOtherPopups or onDestroy touch them, and initViews ensures this.
	 */
	private void initPopups() {
		truckTypeDialog = new AttributePopupWindow(activity, "TruckType",
				new SearchTruckFirstFilterListener(this));
		truckLengthDialog = new AttributePopupWindow(activity, "TruckLength",
				new SearchTruckSecondFilterListener(this));
		cargoWeightDialog = new AttributePopupWindow(activity, "CargoWeight",
				new SearchTruckThirdFilterListener(this));
	}

	public void openCreateOrder() {
		Intent intent = new Intent(activity, CreateOrderActivity.class);
		startActivity(intent);
	}

	/**
	 * Runs from onCreateView, so every field used later by the click handlers and lifecycle
	 * methods is set before those run.
	 */
	public void initViews(View v) {
		routeOftenLayout = (LinearLayout) v.findViewById(R.id.layout_route_often);
		routeCountText = (TextView) v.findViewById(R.id.tv_route_count);
		routeOftenContentText = (TextView) v.findViewById(R.id.tv_route_often_content);
		routeOftenTimeText = (TextView) v.findViewById(R.id.tv_route_often_time);

		lengthButton = (Button) v.findViewById(R.id.btn_length);
		typeButton = (Button) v.findViewById(R.id.btn_type);
		weightButton = (Button) v.findViewById(R.id.btn_weight);

		lengthButton.setOnClickListener(this);
		typeButton.setOnClickListener(this);
		weightButton.setOnClickListener(this);
		routeOftenLayout.setOnClickListener(this);

		listView = (CListView) v.findViewById(R.id.lv_list);
		truckAdapter = new TruckSearchAdapter(truckList, getActivity());
		listView.setAdapter(truckAdapter);
		// Load-more is switched off and pull-to-refresh is on; the load listener is still
		// registered below.
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setCanRefresh(true);
		listView.setOnItemClickListener(new SearchTruckItemClickListener(this));
		listView.setOnRefreshListener(new SearchTruckRefreshListener(this));
		listView.setOnLoadListener(new SearchTruckLoadMoreListener(this));

		noContentLayout = (RelativeLayout) v.findViewById(R.id.layout_no_content);
		noContentText = (TextView) v.findViewById(R.id.tv_no_content);

		// Bounds are set explicitly because a Drawable with default bounds draws at zero size.
		arrowUpDrawable = getResources().getDrawable(R.drawable.iv_arrow_up);
		arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(),
				arrowUpDrawable.getMinimumHeight());
		arrowDownDrawable = getResources().getDrawable(R.drawable.iv_arrow_down);
		arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(),
				arrowDownDrawable.getMinimumHeight());

		initPopups();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_route_often:
			// The route list opens only for logged-in users; otherwise the tap does nothing.
			if (AppState.isLoggedIn())
				startActivity(new Intent(activity, RouteListActivity.class));
			break;
		case R.id.btn_length:
			// Each filter button first closes the other two popups, then toggles its own, so a
			// second tap on the same button dismisses it.
			hideOtherPopups(0);
			if (truckLengthDialog.isShowing())
				truckLengthDialog.dismiss();
			else
				truckLengthDialog.show(v);
			break;
		case R.id.btn_type:
			hideOtherPopups(1);
			if (truckTypeDialog.isShowing())
				truckTypeDialog.dismiss();
			else
				truckTypeDialog.show(v);
			break;
		case R.id.btn_weight:
			hideOtherPopups(2);
			if (cargoWeightDialog.isShowing())
				cargoWeightDialog.dismiss();
			else
				cargoWeightDialog.show(v);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		cargoManager = new CargoDeleter();
		// not twice after a second resume: onDestroy removes one entry of each
		if (!PushMessageReceiver.receiverHandlers.contains(this))
			PushMessageReceiver.receiverHandlers.add(this);
		if (!UserSession.listeners.contains(this))
			UserSession.listeners.add(this);
		// A positive elapsed time together with AppState.locationReady, which callTrucker in
		// TruckCommonDetailActivity sets after dialling, opens order creation when the user comes
		// back.
		long elapsedTime = AppState.getElapsedTime(getActivity());
		if (elapsedTime > 0 && AppState.locationReady)
			openCreateOrder();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Added here on each creation; onDestroy removes it.
		PhoneReceiver.phoneHandlers.add(this);

		if (!StringUtil.isEmpty(getActivity().getIntent().getStringExtra("startCode")))
			startCode = getActivity().getIntent().getStringExtra("startCode");
		if (!StringUtil.isEmpty(getActivity().getIntent().getStringExtra("endCode")))
			endCode = getActivity().getIntent().getStringExtra("endCode");
		if (!StringUtil.isEmpty(getActivity().getIntent().getStringExtra("srcPlace")))
			srcPlace = getActivity().getIntent().getStringExtra("srcPlace");
		if (!StringUtil.isEmpty(getActivity().getIntent().getStringExtra("destPlace")))
			destPlace = getActivity().getIntent().getStringExtra("destPlace");

		// A progress dialog goes up before the first-page request, which replies to handler.
		ProgressDialogUtil.showDialogWithMessage(activity, "");
		final TruckRequest request = new TruckRequest(getActivity(), handler);
		// Filters go in type, length, weight order; with pageIndex 0 this asks for offset 0 and 20
		// rows.
		request.requestPersonalTruckList(startCode, endCode, typeFilter, lengthFilter, weightFilter,
			pageIndex * 20, 20);
		loadTruckList();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Queued replies are dropped first, so none reach the fragment after it is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();

		UserSession.listeners.remove(this);
		PushMessageReceiver.receiverHandlers.remove(this);
		PhoneReceiver.phoneHandlers.remove(this);

		// All three popups are dismissed so that no popup window outlives the fragment.
		truckTypeDialog.dismiss();
		truckLengthDialog.dismiss();
		cargoWeightDialog.dismiss();

		arrowDownDrawable = null;
		arrowUpDrawable = null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onUserStateChanged(int userStatus) {
	}
}

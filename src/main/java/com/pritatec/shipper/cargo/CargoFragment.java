/*
 * Lists cargo with three filter popups for truck length, truck type and cargo weight. onCreateView
 * builds the views and popups through initViews. onActivityCreated then takes route codes and
 * place names from the host activity's intent, starts the first search through CargoRequest with
 * the fragment's handler, and records the filter label. Unset filter codes hold the string "null",
 * and pages hold 20 items, so the request offset is pageIndex times 20. The fragment joins
 * PhoneReceiver's list in onActivityCreated and the push and session lists in onResume; onDestroy
 * leaves all three, clears the handler and dismisses the popups.
 */
package com.pritatec.shipper.cargo;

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
import com.pritatec.shipper.cargo.adapter.CargoListAdapter;
import com.pritatec.shipper.cargo.db.CargoDeleter;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.cargo.picker.AttributePopupWindow;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.frame.service.PhoneReceiver;
import com.pritatec.shipper.frame.service.PushMessageReceiver;
import com.pritatec.shipper.route.RouteListActivity;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.event.UserStateListener;

import java.util.ArrayList;
import java.util.List;

public class CargoFragment extends BaseFragment implements View.OnClickListener,
		UserStateListener {

	private LinearLayout routeOftenLayout;
	private TextView routeCountView;
	private TextView routeOftenContentView;
	private TextView routeOftenTimeView;

	Button lengthButton;
	Button typeButton;
	Button weightButton;

	private CargoDeleter filterStore;
	private AttributePopupWindow truckTypePopup;
	private AttributePopupWindow truckLengthPopup;
	private AttributePopupWindow cargoWeightPopup;

	CListView listView;
	CargoListAdapter cargoAdapter;
	/**
	 * Zero-based page number; searches request 20 items from offset pageIndex * 20, so page 2
	 * starts at item 40.
	 */
	int pageIndex = 0;
	List<CargoInfo> cargoItems = new ArrayList<CargoInfo>();

	// 过滤条件
	String truckLengthCode = "null";
	/**
	 * Like truckLengthCode above, each code holds the literal string "null" while unset, and
	 * buildFilterLabel and the search both rely on that text rather than on a Java null.
	 */
	String truckTypeCode = "null";
	String cargoWeightCode = "null";
	String startCode = "null";
	String endCode = "null";

	protected RelativeLayout noContentLayout;
	protected TextView noContentText;

	/**
	 * Place names used in the filter label; they stay empty unless the intent supplies them.
	 */
	private String srcPlace = "";
	private String destPlace = "";

	Drawable upArrow, downArrow;

	@SuppressLint("HandlerLeak")
	Handler handler = new CargoFragmentHandler(this);

	/**
	 * Builds the label saved with the operation history: the places, a " : " separator, then the
	 * text of each filter button whose code is set. With srcPlace "A", destPlace "B" and only the
	 * length filter set on a button reading "9.6m", the label is "AB : 9.6m".
	 */
	private String buildFilterLabel() {
		// 生成打点
		String label = srcPlace + "" + destPlace + " : ";
		label += truckLengthCode.equals("null") ? "" : lengthButton.getText()
				.toString();
		label += truckTypeCode.equals("null") ? "" : typeButton.getText()
				.toString();
		label += cargoWeightCode.equals("null") ? "" : weightButton.getText()
				.toString();
		return label;
	}

	/**
	 * Closes the two popups other than the one about to be toggled: 0 keeps the length popup, 1
	 * the type popup and 2 the weight popup. Any other value closes nothing.
	 */
	private void dismissPopup(int source) {
		switch (source) {
		case 0:// 车
			if (truckTypePopup.isShowing())
				truckTypePopup.dismiss();
			if (cargoWeightPopup.isShowing())
				cargoWeightPopup.dismiss();
			break;
		case 1:
			if (truckLengthPopup.isShowing())
				truckLengthPopup.dismiss();
			if (cargoWeightPopup.isShowing())
				cargoWeightPopup.dismiss();
			break;
		case 2:
			if (truckLengthPopup.isShowing())
				truckLengthPopup.dismiss();
			if (truckTypePopup.isShowing())
				truckTypePopup.dismiss();
			break;
		}
	}

	/**
	 * Sends the current filter label to saveOperateHistory; because the Handler is bare, any reply
	 * is not processed.
	 */
	final void loadCargoSummary() {

		new UserApi(context, new Handler())
				.saveOperateHistory(6, 0,6, buildFilterLabel());
	}

	private void bindItemClick() {
		listView.setOnItemClickListener(new CargoFragmentItemClickListener(
				this));
	}

	private void initPopups() {
		// Each popup gets a key string naming its attribute list and a listener built on this
		// fragment. onClick and dismissPopup assume all three popups exist, so initViews must run
		// first.
		truckTypePopup = new AttributePopupWindow(context, "TruckType",
				new CargoFragmentAreaFilterListener(this));
		truckLengthPopup = new AttributePopupWindow(context, "TruckLength",
				new CargoFragmentCategoryFilterListener(this));
		cargoWeightPopup = new AttributePopupWindow(context, "CargoWeight",
				new CargoFragmentSortFilterListener(this));
	}

	public void initViews(View view) {

		routeOftenLayout = (LinearLayout) view
				.findViewById(R.id.layout_route_often);
		routeCountView = (TextView) view.findViewById(R.id.tv_route_count);
		routeOftenContentView = (TextView) view
				.findViewById(R.id.tv_route_often_content);
		routeOftenTimeView = (TextView) view
				.findViewById(R.id.tv_route_often_time);

		lengthButton = (Button) view.findViewById(R.id.btn_length);
		typeButton = (Button) view.findViewById(R.id.btn_type);
		weightButton = (Button) view.findViewById(R.id.btn_weight);

		lengthButton.setOnClickListener(this);
		typeButton.setOnClickListener(this);
		weightButton.setOnClickListener(this);
		routeOftenLayout.setOnClickListener(this);

		listView = (CListView) view.findViewById(R.id.lv_list);
		cargoAdapter = new CargoListAdapter(cargoItems, getActivity());
		listView.setAdapter(cargoAdapter);
		// Pull-to-refresh is on and load-more is off, though both listeners are attached.
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setCanRefresh(true);
		listView.setOnRefreshListener(new CargoFragmentRefreshListener(this));
		listView.setOnLoadListener(new CargoFragmentLoadMoreListener(this));
		noContentLayout = (RelativeLayout) view
				.findViewById(R.id.layout_no_content);
		noContentText = (TextView) view.findViewById(R.id.tv_no_content);

		bindItemClick();
		// Arrow bounds are set to their minimum size up front, because a drawable without bounds
		// draws at zero size.
		upArrow = getResources().getDrawable(R.drawable.iv_arrow_up);
		upArrow.setBounds(0, 0, upArrow.getMinimumWidth(),
				upArrow.getMinimumHeight());
		downArrow = getResources().getDrawable(R.drawable.iv_arrow_down);
		downArrow.setBounds(0, 0, downArrow.getMinimumWidth(),
				downArrow.getMinimumHeight());
		initPopups();
	}

	@Override
	public void onUserStateChanged(int newState) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		((ArrayList) PhoneReceiver.phoneHandlers).add(this);
		// 判断是从那里过来的
		if (!StringUtil.isEmpty(getActivity().getIntent().getStringExtra("startCode"))) {
			startCode = getActivity().getIntent().getStringExtra("startCode");
		}
		if (!StringUtil.isEmpty(getActivity().getIntent().getStringExtra("endCode"))) {
			endCode = getActivity().getIntent().getStringExtra("endCode");
		}
		if (!StringUtil.isEmpty(getActivity().getIntent().getStringExtra("srcPlace"))) {
			srcPlace = getActivity().getIntent().getStringExtra("srcPlace");
		}
		if (!StringUtil
				.isEmpty(getActivity().getIntent().getStringExtra("destPlace"))) {
			destPlace = getActivity().getIntent().getStringExtra("destPlace");
		}
		ProgressDialogUtil.show(context, "");
		// Requests the first page at offset 0; the first argument is also the literal string
		// "null".
		new CargoRequest(getActivity(), handler).searchCargoFromApp("null",
				truckTypeCode, truckLengthCode, cargoWeightCode, startCode,
				endCode, pageIndex * 20, 20);
		loadCargoSummary();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_route_often:// 我的路线
			// Only logged-in users reach the route list; for anyone else the tap does nothing.
			if (AppState.isLoggedIn()) {
				Intent intent = new Intent(context, RouteListActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.btn_length:
			// Closes the other two popups first and then toggles the chosen one, so at most one
			// popup is open at a time.
			dismissPopup(0);
			if (truckLengthPopup.isShowing()) {
				truckLengthPopup.dismiss();
			} else {
				truckLengthPopup.show(view);
			}
			break;
		case R.id.btn_type:
			dismissPopup(1);
			if (truckTypePopup.isShowing()) {
				truckTypePopup.dismiss();
			} else {
				truckTypePopup.show(view);
			}
			break;
		case R.id.btn_weight:
			dismissPopup(2);
			if (cargoWeightPopup.isShowing()) {
				cargoWeightPopup.dismiss();
			} else {
				cargoWeightPopup.show(view);
			}
			break;
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflating with a null root ignores the layout root's layout parameters; the fragment
		// manager attaches the returned view.
		View view = inflater.inflate(R.layout.fragment_cargo, null);
		initViews(view);
		return view;

	}

	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
		// These removals pair with the adds in onActivityCreated and onResume, and the popups are
		// dismissed so none outlives the fragment.
		UserSession.listeners.remove(this);
		PushMessageReceiver.receiverHandlers.remove(this);
		PhoneReceiver.phoneHandlers.remove(this);
		truckTypePopup.dismiss();
		truckLengthPopup.dismiss();
		cargoWeightPopup.dismiss();
		downArrow = null;
		upArrow = null;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		filterStore = new CargoDeleter();
		// Each resume comes here, so a listener already on the lists is not added twice: onDestroy
		// removes one entry of each.
		if (!PushMessageReceiver.receiverHandlers.contains(this))
			((ArrayList) PushMessageReceiver.receiverHandlers).add(this);
		if (!UserSession.listeners.contains(this))
			UserSession.listeners.add(this);
	}
}

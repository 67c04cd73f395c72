/*
 * Shows the trucker's routes with buttons to add, disable or enable them. Every request is a new
 * RouteRequest built on the RoutePresenter's context and RouteListHandler. The handler fills
 * routes, refreshes the adapter and reloads after each change. routes is the same list object the
 * adapter holds, so it is cleared and refilled, never replaced. Adding a route takes two area
 * picks, with srcCode holding the first.
 */
package com.pritatec.shipper.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseFragment;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.view.AreaPickerActivity;
import com.pritatec.shipper.common.view.AreaSelectCallback;
import com.pritatec.shipper.route.adapter.RouteAdapter;
import com.pritatec.shipper.route.api.RouteRequest;
import com.pritatec.shipper.route.model.TruckerRouteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The trucker's routes: add (start, then destination picked), delete on a long press after a
 * confirm, disable all and enable all.
 */
public class RouteListFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemLongClickListener, AreaSelectCallback {
	RoutePresenter presenter;
	List<TruckerRouteInfo> routes = new ArrayList<TruckerRouteInfo>();
	RouteAdapter adapter;
	View noContentLayout;
	private String srcCode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_route_list, container, false);
		ListView listView = (ListView) view.findViewById(R.id.lv_list);
		adapter = new RouteAdapter(routes, getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(this);
		noContentLayout = view.findViewById(R.id.layout_no_content);
		for (int id : new int[] { R.id.btn_add_route, R.id.btn_disable, R.id.btn_enable })
			view.findViewById(id).setOnClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The presenter reads getActivity(), so it is made here and not in onCreateView.
		// loadRoutes and onClick need it, so they may not run before this.
		presenter = new RoutePresenter(this);
		loadRoutes();
	}

	void loadRoutes() {
		new RouteRequest(presenter.context, presenter.handler).queryRoutes();
	}

	@Override
	public void onClick(View v) {
		RouteRequest request = new RouteRequest(presenter.context, presenter.handler);
		switch (v.getId()) {
		case R.id.btn_disable:
			request.disableRoutes();
			break;
		case R.id.btn_enable:
			request.enableRoutes();
			break;
		// Reached by btn_add_route, the only other button registered. Clearing srcCode makes the
		// next pick count as the start, even if an earlier add stopped halfway.
		default:
			srcCode = null;
			openAreaPicker("出发地");
			break;
		}
	}

	private void openAreaPicker(String title) {
		AreaPickerActivity picker = new AreaPickerActivity(getActivity(), title);
		picker.setCallback(this);
		picker.show();
	}

	/**
	 * The first pick is the start, the second the destination, which sends the new route.
	 */
	@Override
	public void onAreaSelected(String areaJson) {
		List<AreaInfo> areas = JsonUtil.fromJsonList(areaJson, AreaInfo.class);
		// An empty pick is ignored and leaves srcCode as it was. At the destination step, the next
		// pick is still taken as the destination.
		if (areas.isEmpty())
			return;
		if (srcCode == null) {
			srcCode = areas.get(0).getCode();
			openAreaPicker("目的地");
		} else {
			// Only the first picked area's code is used for each end.
			new RouteRequest(presenter.context, presenter.handler).addRoute(srcCode,
					areas.get(0).getCode());
			// Cleared so that the next add starts again from the start step.
			srcCode = null;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Deleting goes only through RouteDeleteAction after the confirm. routes.get(position)
		// matches the row because the adapter was built on this same list.
		DialogUtil.showConfirmDialog(getActivity(), "删除线路", "确定删除这条线路吗?",
				new RouteDeleteAction((RouteListActivity) getActivity(), routes.get(position)));
		// Returning true consumes the long press.
		return true;
	}
}

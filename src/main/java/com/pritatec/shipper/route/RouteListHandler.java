/*
 * Applies RouteRequest replies by writing straight into the fragment's package fields routes,
 * adapter and noContentLayout. onCreateView must therefore have run before any reply arrives.
 */
package com.pritatec.shipper.route;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.dao.TruckerRouteDao;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.route.model.TruckerRouteInfo;

import java.util.List;

/**
 * RouteRequest replies: 1 the route list (kept in the local cache too); 2 add, 3 delete,
 * 4 disable and 5 enable show the reply and reload the list; -101 shows the error.
 */
class RouteListHandler extends Handler {
	final RouteListFragment fragment;

	RouteListHandler(RouteListFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Closed for every what, unknown codes included.
		ProgressDialogUtil.dismiss();
		switch (msg.what) {
		case 1:
			List<TruckerRouteInfo> routes = (List<TruckerRouteInfo>) msg.obj;
			fragment.routes.clear();
			// Refilling the list the adapter holds lets notifyDataSetChanged show the new rows.
			fragment.routes.addAll(routes);
			fragment.adapter.notifyDataSetChanged();
			// An empty reply shows the no-content layout.
			fragment.noContentLayout.setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
			// The same list goes to TruckerRouteDao.replaceAll.
			new TruckerRouteDao().replaceAll(routes);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			ToastUtil.show(fragment.getActivity(), (String) msg.obj);
			// The reload is a new request, and its what 1 reply redraws the list.
			fragment.loadRoutes();
			break;
		case -101:
			ToastUtil.show(fragment.getActivity(), (String) msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}

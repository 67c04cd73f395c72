/*
 * Built once per fragment in onActivityCreated, when getActivity() is not null. The handler stays
 * tied to that fragment.
 */
package com.pritatec.shipper.route;

import android.content.Context;
import android.os.Handler;

/**
 * The context and reply handler that route requests of the list screen use.
 */
class RoutePresenter {
	final Context context;
	final Handler handler;

	RoutePresenter(RouteListFragment fragment) {
		context = fragment.getActivity();
		handler = new RouteListHandler(fragment);
	}
}

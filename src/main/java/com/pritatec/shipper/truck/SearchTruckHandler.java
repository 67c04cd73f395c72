/*
 * Applies paged search results to SearchTruckFragment. It shares pageIndex, truckList, the adapter
 * and the list view with the filter, refresh and load-more listeners, which request 20 trucks from
 * offset pageIndex*20. A first page replaces the list, later pages append, and pageIndex advances
 * after each non-empty page.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.List;

/**
 * Handler for searching trucks
 * 
 */
class SearchTruckHandler extends Handler {

	final SearchTruckFragment fragment;

	SearchTruckHandler(SearchTruckFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 25:
			// Only a first-page result saves the current start, end and three filter codes as
			// search history, through a new request on the same handler.
			if (fragment.pageIndex == 0) {
				new TruckRequest(fragment.getActivity(), fragment.handler)
						.saveSearchTruckHistory(fragment.startCode,
								fragment.endCode, fragment.typeFilter,
								fragment.lengthFilter, fragment.weightFilter);
			}

			List<TruckInfo> trucks = (List<TruckInfo>) msg.obj;

			if (null != trucks) {
				if (trucks.size() > 0) {
					if (fragment.pageIndex == 0) {
						fragment.truckList.clear();

						fragment.listView.setVisibility(View.VISIBLE);
						fragment.noContentLayout.setVisibility(View.GONE);

						// A first page of at least 20 enables load-more and refresh; a shorter one
						// disables all three flags, so a small result set cannot be refreshed or
						// extended.
						if (trucks.size() >= 20) {
							fragment.listView.setCanLoadMore(true);
							fragment.listView.setAutoLoadMore(true);
							fragment.listView.setCanRefresh(true);
						} else {
							fragment.listView.setCanLoadMore(false);
							fragment.listView.setAutoLoadMore(false);
							fragment.listView.setCanRefresh(false);
						}
					}

					fragment.truckList.addAll(trucks);
					fragment.truckAdapter.notifyDataSetChanged();

					if (fragment.pageIndex == 0)
						fragment.listView.setSelection(0);

					fragment.pageIndex++;
				} else {
					// An empty first page shows the no-content layout; an empty later page only
					// toasts that it is the last page.
					if (fragment.pageIndex == 0) {
						fragment.listView.setVisibility(View.GONE);
						fragment.noContentLayout.setVisibility(View.VISIBLE);
					} else {
						ToastUtil.showInfo(fragment.getActivity(), "最后一页");
					}
				}
			}
			// Also reached for a null list, so the dialog and both list animations stop in that
			// case too.
			ProgressDialogUtil.dismiss();
			fragment.listView.stopLoadMore();
			fragment.listView.stopRefresh();
			break;
		case -101:
			ProgressDialogUtil.dismiss();
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
			ToastUtil.show(fragment.getActivity(), (String) msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}

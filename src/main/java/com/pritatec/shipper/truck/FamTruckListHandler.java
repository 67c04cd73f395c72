/*
 * Applies paged familiar-truck results to FamTruckListActivity, sharing its pageIndex, truckList,
 * adapter and list view with the refresh and load-more listeners. Those listeners request 20
 * trucks from offset pageIndex*20. This handler clears the list only when pageIndex is 0, then
 * appends the page and advances pageIndex, so the next request asks for the following block.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.List;

/**
 * Handler for Familiar truck list request
 * 
 */
class FamTruckListHandler extends Handler {

	final FamTruckListActivity activity;

	FamTruckListHandler(FamTruckListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 6:
				List<TruckInfo> trucks = (List<TruckInfo>) msg.obj;
				if (null != trucks) {
					if (trucks.size() > 0) {
						activity.contentView.setVisibility(View.VISIBLE);
						if (activity.pageIndex == 0) {
							activity.truckList.clear();

							activity.listView.setVisibility(View.VISIBLE);
							activity.emptyView.setVisibility(View.GONE);

							// Only a first page of at least 20 trucks enables load-more; with
							// fewer, no further page is requested automatically.
							if (trucks.size() >= 20) {
								activity.listView.setCanLoadMore(true);
								activity.listView.setAutoLoadMore(true);
							} else {
								activity.listView.setCanLoadMore(false);
								activity.listView.setAutoLoadMore(false);
							}
						}
						activity.truckList.addAll(trucks);
						activity.adapter.notifyDataSetChanged();
						if (activity.pageIndex == 0)
							activity.listView.setSelection(0);

						// Advances only after a non-empty page; e.g. after pages 0 and 1,
						// pageIndex is 2 and the next offset is 40.
						activity.pageIndex++;
					} else {
						// An empty first page hides the content and shows the empty view; an empty
						// later page only shows a last-page toast.
						if (activity.pageIndex == 0) {
							activity.contentView.setVisibility(View.GONE);
							activity.listView.setVisibility(View.GONE);
							activity.emptyView.setVisibility(View.VISIBLE);
						} else {
							ToastUtil.showInfo(activity.context, "最后一页");
						}
					}
				}

				// A null list skips all updates but still reaches this cleanup, which dismisses
				// the progress dialog and stops both list animations.
				ProgressDialogUtil.dismiss();

				activity.listView.stopLoadMore();
				activity.listView.stopRefresh();

				break;

			case -101:
				activity.listView.stopRefresh();
				activity.listView.stopLoadMore();
				ProgressDialogUtil.dismiss();
				ToastUtil.show(activity.context, msg.obj.toString());
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Exceptions above are printed and swallowed, so the base handler still runs.
		super.handleMessage(msg);
	}
}

/*
 * Applies pages of orders fetched for OrderListActivity and shares pageIndex with the refresh and
 * load-more listeners. Page 0 replaces the list and later pages append to it. pageIndex advances
 * only when a non-empty page arrives, and the next request uses pageIndex * 20 as its offset.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.order.model.CargoOrderInfo;

import java.util.List;

class OrderListHandler extends Handler {
	final OrderListActivity activity;

	OrderListHandler(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 1:
				// A null list changes nothing, but the loading indicators are still stopped below.
				List<CargoOrderInfo> orders = (List<CargoOrderInfo>) msg.obj;
				if (orders != null) {
					if (orders.size() > 0) {
						// On the first page, old rows are cleared and paging is turned on only for
						// a full page. Twenty or more rows mean more may follow. A first page of 7
						// rows, for example, turns off load-more, auto-load and refresh.
						if (activity.pageIndex == 0) {
							activity.orders.clear();
							activity.refreshListView.setVisibility(View.VISIBLE);
							activity.emptyLayout.setVisibility(View.GONE);
							if (orders.size() >= 20) {
								activity.refreshListView.setCanLoadMore(true);
								activity.refreshListView.setAutoLoadMore(true);
								activity.refreshListView.setCanRefresh(true);
							}else {
								activity.refreshListView.setCanLoadMore(false);
								activity.refreshListView.setAutoLoadMore(false);
								activity.refreshListView.setCanRefresh(false);
							}
						}
						activity.orders.addAll(orders);
						activity.adapter.notifyDataSetChanged();
						if (activity.pageIndex == 0) {
							// A fresh first page scrolls back to the top.
							activity.refreshListView.setSelection(0);
						}
						// After a first page of 20 rows, pageIndex becomes 1, so the next
						// load-more asks for offset 20.
						activity.pageIndex++;
					} else {
						// An empty first page shows emptyLayout in place of the list. An empty
						// later page means the last page was already reached.
						if (activity.pageIndex == 0) {
							activity.refreshListView.setVisibility(View.GONE);
							activity.emptyLayout.setVisibility(View.VISIBLE);
						} else {
							ToastUtil.showInfo(activity.context, "最后一页");
						}
					}
				}
				ProgressDialogUtil.dismiss();
				activity.refreshListView.stopLoadMore();
				activity.refreshListView.stopRefresh();
				break;
			// Errors stop both loading states without touching orders or pageIndex, so a retry
			// repeats the same offset.
			case -101:
				ProgressDialogUtil.dismiss();
				activity.refreshListView.stopRefresh();
				activity.refreshListView.stopLoadMore();
				ToastUtil.showToast(activity.context, msg.obj.toString());
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.handleMessage(msg);
	}
}

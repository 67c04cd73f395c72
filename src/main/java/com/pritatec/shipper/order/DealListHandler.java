/*
 * Applies pages of pay records from PayPresenter requests to DealListActivity's list, following
 * the same steps as CreateOrderHandler but counting pages from 1. Each non-empty page increments
 * pageIndex, so the load-more listener passes the next page number.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class DealListHandler extends Handler {
	final DealListActivity activity;

	DealListHandler(DealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case -101:// 失败
				ProgressDialogUtil.dismissDialog();
				activity.orderList.stopRefresh();
				activity.orderList.stopLoadMore();
				ToastUtil.showShort(activity.context, msg.obj.toString());
				break;
			case 8:
				// A null list skips the update but still stops the indicators and dismisses the
				// dialog.
				List list = (List) msg.obj;
				if (list != null) {
					int size = list.size();
					if (size > 0) {
						// On the first page, old records are cleared. A batch of 20 or more keeps
						// load-more and refresh enabled, while fewer, for example 12, disables
						// both.
						if (activity.pageIndex == 1) {
							activity.payRecords.clear();
							activity.orderList.setVisibility(View.VISIBLE);
							activity.emptyLayout.setVisibility(View.GONE);
							if (list.size() >= 20) {
								activity.orderList.setCanLoadMore(true);
								activity.orderList.setAutoLoadMore(true);
								activity.orderList.setCanRefresh(true);
							} else {
								activity.orderList.setCanLoadMore(false);
								activity.orderList.setAutoLoadMore(false);
								activity.orderList.setCanRefresh(false);
							}
						}

						activity.payRecords.addAll(list);
						activity.adapter.notifyDataSetChanged();

						if (activity.pageIndex == 1) {
							activity.orderList.setSelection(0);
						}
						activity.pageIndex += 1;
					} else {
						// An empty first page shows the empty layout. An empty later page leaves
						// the list as it is and shows a last-page toast.
						if (activity.pageIndex == 1) {
							activity.orderList.setVisibility(View.GONE);
							activity.emptyLayout.setVisibility(View.VISIBLE);
						} else {
							ToastUtil.showLong(activity.context, "最后一页");
						}
					}
				}

				ProgressDialogUtil.dismissDialog();
				activity.orderList.stopLoadMore();
				activity.orderList.stopRefresh();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.handleMessage(msg);
	}
}

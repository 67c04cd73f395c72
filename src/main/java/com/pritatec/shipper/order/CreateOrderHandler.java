/*
 * Applies cargo-list replies to CreateOrderActivity. An error toasts its text, and each page of
 * MyCargoInfo grows cargoList and advances pageIndex. The load-more and refresh listeners read
 * pageIndex to build the request offset, so this handler is what moves paging forward.
 */
package com.pritatec.shipper.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class CreateOrderHandler extends Handler {
	final CreateOrderActivity activity;

	CreateOrderHandler(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			// Every outcome, errors included, stops both list indicators and dismisses the
			// progress dialog, so the pull gestures are not left spinning.
			case -101:// 失败
				ProgressDialogUtil.dismissDialog();
				activity.orderList.stopRefresh();
				activity.orderList.stopLoadMore();
				ToastUtil.showShort(activity.context, msg.obj.toString());
				break;
			case 4:
				// 请求货物列表返回
				@SuppressWarnings("unchecked")
				List<MyCargoInfo> list = (List<MyCargoInfo>) msg.obj;
				if (list != null) {
					int size = list.size();
					if (size > 0) {
						// pageIndex 0 marks a first page, so old entries are dropped and the batch
						// size decides paging. A full batch of 20 enables load-more, auto load and
						// refresh, while for example 7 items disables all three.
						if (activity.pageIndex == 0) {
							activity.cargoList.clear();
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

						activity.cargoList.addAll(list);
						activity.cargoAdapter.notifyDataSetChanged();

						if (activity.pageIndex == 0) {
							activity.orderList
									.setSelection(0);
						}
						// Advancing here makes the next load-more request use offset pageIndex*20,
						// for example 20 after the first page.
						activity.pageIndex += 1;
					} else {
						if (activity.pageIndex == 0) {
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

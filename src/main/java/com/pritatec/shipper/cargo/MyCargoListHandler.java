/*
 * Applies the user's cargo list replies to MyCargoListActivity. Code 4 carries a List of
 * MyCargoInfo. A first page (pageIndex 0) replaces cargoList and turns load-more and refresh on or
 * off by whether it holds at least 20 items; later pages append, and each non-empty page bumps
 * pageIndex. An empty first page shows the empty layout, while an empty later page shows a toast.
 * Code -101 toasts msg.obj, and both codes stop the progress dialog and list indicators.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class MyCargoListHandler extends Handler {
	final MyCargoListActivity activity;

	MyCargoListHandler(MyCargoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any exception, such as a wrong payload type or a null msg.obj under -101, is printed and
		// swallowed, and super.handleMessage still runs afterwards.
		try {
			switch (msg.what) {
				case 4:
					List<MyCargoInfo> newItems = (List<MyCargoInfo>) msg.obj;
					if (newItems != null) {
						if (newItems.size() > 0) {
							if (activity.pageIndex == 0) {
								activity.cargoList.clear();
								activity.listView.setVisibility(View.VISIBLE);
								activity.noContentLayout.setVisibility(View.GONE);

								if (newItems.size() >= 20) {
									activity.listView.setCanLoadMore(true);
									activity.listView.setAutoLoadMore(true);
									activity.listView.setCanRefresh(true);
								} else {
									activity.listView.setCanLoadMore(false);
									activity.listView.setAutoLoadMore(false);
									activity.listView.setCanRefresh(false);
								}
							}

							activity.cargoList.addAll(newItems);
							activity.adapter.notifyDataSetChanged();

							if (activity.pageIndex == 0) {
								activity.listView.setSelection(0);
							}
							// After two pages pageIndex is 2, so the next load-more passes 40.
							activity.pageIndex++;
						} else {
							if (activity.pageIndex == 0) {
								activity.listView.setVisibility(View.GONE);
								activity.noContentLayout.setVisibility(View.VISIBLE);
							} else {
								ToastUtil.showInfo(activity.context, "最后一页");
							}
						}
					}

					ProgressDialogUtil.dismiss();
					activity.listView.onRefreshComplete();
					activity.listView.onLoadMoreComplete();
					break;

				case -101:
					ProgressDialogUtil.dismiss();
					activity.listView.onLoadMoreComplete();
					activity.listView.onRefreshComplete();
					ToastUtil.show(activity.context, msg.obj.toString());
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		super.handleMessage(msg);
	}
}

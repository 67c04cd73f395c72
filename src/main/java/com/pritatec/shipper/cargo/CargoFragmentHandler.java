/*
 * Applies cargo search replies to the fragment's list. Code 1 carries a List of CargoInfo. A first
 * page (pageIndex 0) replaces the items and turns load-more and refresh on or off by its size;
 * later pages append, and each non-empty reply bumps pageIndex. Code -101 carries a String to
 * toast. Both codes stop the progress dialog and the list's refresh and load-more indicators.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class CargoFragmentHandler extends Handler {
	final CargoFragment fragment;

	CargoFragmentHandler(CargoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (this.fragment.pageIndex == 0) {
				// The history save gets a plain Handler whose handleMessage does nothing, so its
				// reply is dropped. It runs on every first-page reply, including an empty or null
				// one.
				CargoRequest request = new CargoRequest(fragment.getActivity(), new Handler());
				request.saveSearchHistory("null", this.fragment.truckTypeCode, this.fragment.truckLengthCode,
						this.fragment.cargoWeightCode, this.fragment.startCode, this.fragment.endCode);
			}

			List<CargoInfo> newItems = (List<CargoInfo>) msg.obj;
			if (newItems != null) {
				if (newItems.size() > 0) {
					if (this.fragment.pageIndex == 0) {
						this.fragment.cargoItems.clear();
						
						this.fragment.listView.setVisibility(View.VISIBLE);
						this.fragment.noContentLayout.setVisibility(View.GONE);
						
						// 数量达到一页时，可用下拉刷新
						if (newItems.size() >= 20) {
							this.fragment.listView.setCanLoadMore(true);
							this.fragment.listView.setAutoLoadMore(true);
							this.fragment.listView.setCanRefresh(true);
						} else {
							this.fragment.listView.setCanLoadMore(false);
							this.fragment.listView.setAutoLoadMore(false);
							this.fragment.listView.setCanRefresh(false);
						}
					}
					
					this.fragment.cargoItems.addAll(newItems);					
					this.fragment.cargoAdapter.notifyDataSetChanged();
					if (this.fragment.pageIndex == 0) {
						this.fragment.listView.setSelection(0);
					}
					// pageIndex counts pages received, and the next load-more sends pageIndex *
					// 20. After one full page it sends 20, after two pages 40.
					this.fragment.pageIndex++;
				} else {
					// An empty first page swaps the list for the empty layout; an empty later page
					// keeps the list and only shows a toast.
					if (this.fragment.pageIndex == 0) {
						this.fragment.listView.setVisibility(View.GONE);
						this.fragment.noContentLayout.setVisibility(View.VISIBLE);
					} else {
						ToastUtil.showInfo(fragment.getActivity(), "最后一页");
					}
				}
			}

			ProgressDialogUtil.dismiss();
			this.fragment.listView.onRefreshComplete();
			this.fragment.listView.onLoadMoreComplete();
			break;

		case -101:
			ProgressDialogUtil.dismiss();
			this.fragment.listView.onLoadMoreComplete();
			this.fragment.listView.onRefreshComplete();
			// The cast requires msg.obj to be a String; nothing here catches a failed cast.
			ToastUtil.show(fragment.getActivity(), (String) msg.obj);
			break;
		}

		super.handleMessage(msg);
	}
}

/*
 * Receives CargoRequest results for the template list and applies them to
 * CargoTemplateListActivity's fields. What 6 brings a page of templates and -101 brings an error
 * text. In both cases the progress dialog is dismissed and the list's refresh and load-more states
 * are ended.
 */
package com.pritatec.shipper.cargo.picker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class CargoTemplateListHandler extends Handler {
	final CargoTemplateListActivity outer;

	CargoTemplateListHandler(CargoTemplateListActivity activity) {
		outer = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case -101:
				ProgressDialogUtil.dismiss();
				outer.listView.onRefreshComplete();
				outer.listView.onLoadMoreComplete();
				ToastUtil.show(outer.context, msg.obj.toString());
				break;
			case 6:// 货源模板列表
				@SuppressWarnings("unchecked")
				List<CargoTemplateInfo> list = (List<CargoTemplateInfo>) msg.obj;
				if (list != null) {
					if (list.size() > 0) {
						// A first-page response replaces the list. A full page of 20 turns on
						// load-more and refresh, and a shorter page turns them off. For example, 7
						// templates on page 0 leave 7 rows and no further paging.
						if (outer.pageIndex == 0) {
							outer.templates.clear();
							outer.listView.setVisibility(View.VISIBLE);
							outer.emptyLayout.setVisibility(View.GONE);
							if (list.size() >= 20) {
								outer.listView.setCanLoadMore(true);
								outer.listView.setAutoLoadMore(true);// 自动向下滚动自动加载更多
								outer.listView.setCanRefresh(true);
							} else {
								outer.listView.setCanLoadMore(false);
								outer.listView.setAutoLoadMore(false);// 自动向下滚动自动加载更多
								outer.listView.setCanRefresh(false);
							}
						}
						outer.templates.addAll(list);
						outer.adapter.notifyDataSetChanged();
						if (outer.pageIndex == 0)
							outer.listView.setSelection(0);
						// pageIndex advances only when rows arrived, so the next load-more asks
						// for the following offset.
						outer.pageIndex += 1;
					} else {
						// An empty first page switches to the empty view; an empty later page only
						// shows a last-page toast.
						if (outer.pageIndex == 0) {
							outer.listView.setVisibility(View.GONE);
							outer.emptyLayout.setVisibility(View.VISIBLE);
						} else {
							ToastUtil.showShort(outer.context, "最后一页");
						}
					}
				}
				ProgressDialogUtil.dismiss();
				outer.listView.onLoadMoreComplete();
				outer.listView.onRefreshComplete();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.handleMessage(msg);
	}

}

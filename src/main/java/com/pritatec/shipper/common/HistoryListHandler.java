/*
 * Applies pages of history entries from getOperateHistoryByType to HistoryListActivity. Message 21
 * carries a list. The first page replaces the data and decides from its size whether paging and
 * refresh stay on, while later pages are appended. Each non-empty page advances pageIndex. Message
 * -101 stops the loading indicators and shows msg.obj as a toast. Exceptions are printed and
 * swallowed.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.model.HistoryInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class HistoryListHandler extends Handler {

	final HistoryListActivity activity;
	HistoryListHandler(HistoryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			List<HistoryInfo> list;
			switch (msg.what) {
			case 21:
				list = (List<HistoryInfo>) msg.obj;
				// A null list leaves the rows untouched, but the indicators are still stopped
				// after this block.
				if (list != null) {
					if (list.size() > 0) {
						if (activity.pageIndex == 1) {
							activity.histories.clear();
							activity.listView.setVisibility(View.VISIBLE);
							activity.emptyView.setVisibility(View.GONE);
							// 20 is the page size the load and refresh listeners request. A
							// shorter first page, such as 7 rows, disables further loading and
							// refresh.
							if (list.size() >= 20) {
								activity.listView.setCanLoadMore(true);
								activity.listView.setAutoLoadMore(true);
								activity.listView.setCanRefresh(true);
							} else {
								activity.listView.setCanLoadMore(false);
								activity.listView.setAutoLoadMore(false);
								activity.listView.setCanRefresh(false);
							}

						}
						activity.histories.addAll(list);
						activity.historyAdapter.notifyDataSetChanged();
						if (activity.pageIndex == 1) {
							activity.listView.setSelection(0);
						}
						// pageIndex is advanced only after a non-empty page, so a failed or empty
						// load asks for the same page again.
						activity.pageIndex++;
					} else if (activity.pageIndex == 1) {
						activity.listView.setVisibility(View.GONE);
						activity.emptyView.setVisibility(View.VISIBLE);
					} else {
						ToastUtil.showNotice(activity.context, "最后一页");
					}
				}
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
		super.handleMessage(msg);
	}

}

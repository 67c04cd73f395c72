/*
 * Applies pages of exchange records to CreditsExchangeActivity's list as they arrive on the main
 * thread. It shares the activity's pageIndex, records and listView with the load and refresh
 * listeners that request each page.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class CreditsExchangeHandler extends Handler {
	
	final CreditsExchangeActivity activity;
	
	CreditsExchangeHandler(CreditsExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case -101:
			ProgressDialogUtil.dismissDialog();
			ToastUtil.showShort(activity.context, msg.obj.toString());
			break;
		case 27: {
			List recordList = (List)msg.obj;
			if (recordList != null) {
				if (recordList.size() > 0) {
					// 刷新
					if(activity.pageIndex == 1){
						// Page 1 replaces the list. If that page holds 20 rows, the request size,
						// load-more and pull-refresh are turned on; a shorter page turns both off.
						// Later pages never change these flags.
						activity.records.clear();
						activity.listView.setVisibility(View.VISIBLE);
						activity.flagText.setVisibility(View.GONE);
						// 设置自动加载
						if(recordList.size() >= 20){
							activity.listView.setCanLoadMore(true);
							activity.listView.setAutoLoadMore(true);
							activity.listView.setCanRefresh(true);
						}else{
							activity.listView.setCanLoadMore(false);
							activity.listView.setAutoLoadMore(false);
							activity.listView.setCanRefresh(false);
						}
					}
					activity.records.addAll(recordList);
					activity.adapter.notifyDataSetChanged();
					if(activity.pageIndex == 1){
						activity.listView.setSelection(0);
					}
					// pageIndex is incremented last, so both page-1 checks above still see 1. For
					// example, 20 rows at page 1 leave pageIndex at 2 for the next load.
					activity.pageIndex ++;
				} else {
					if(activity.pageIndex == 1){
						activity.listView.setVisibility(View.GONE);
						activity.flagText.setVisibility(View.VISIBLE);
					}else{
						ToastUtil.showLong(activity.context, "最后一页");
					}
				}
			}
			ProgressDialogUtil.dismissDialog();
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
		}
			break;
		}
	}
};

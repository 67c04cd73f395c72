/*
 * Applies paged truck-list replies to UserTruckListActivity, sharing the page counter with the
 * refresh and load-more listeners. Each non-empty reply appends rows and advances page, so the
 * next load-more request starts at page*20. Both the error path and the success path stop the
 * list's refresh and load-more indicators.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.List;

class UserTruckListHandler extends Handler {
	
	final UserTruckListActivity activity;
	
	UserTruckListHandler(UserTruckListActivity activity){
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		
		try {
			switch(msg.what){
			
			case -101:{
				activity.listView.stopRefresh();
				activity.listView.stopLoadMore();
				// 关闭进度框
				ProgressDialogUtil.dismiss();
				ToastUtil.show(activity.context, msg.obj.toString());
			}
				break;
				
			case 1:{
				List<TruckInfo> list = (List<TruckInfo>) msg.obj;
				if(list != null){
					if(list.size() > 0){
						// On page 0 the old rows are cleared, and load-more is enabled only if the
						// first reply is full: 20 rows turn it on, 7 rows turn it off.
						if (activity.page == 0) {
							activity.trucks.clear();
							activity.listView.setVisibility(View.VISIBLE);
							activity.noContentLayout.setVisibility(View.GONE);
							
							// 初始化滚动加载
							if(list.size() >= 20){
								activity.listView.setCanLoadMore(true);
								activity.listView.setAutoLoadMore(true);
							} else {
								activity.listView.setCanLoadMore(false);
								activity.listView.setAutoLoadMore(false);
							}
						}						
						
						// 显示车辆查询结果						
						activity.trucks.addAll(list);
						activity.adapter.notifyDataSetChanged();
						if (activity.page == 0) {
							// After a first-page reply, scrolling back to the top shows the newest
							// rows.
							activity.listView.setSelection(0);
						}
						// After a first reply of 20 rows page becomes 1, so the next request asks
						// for offset 20.
						++activity.page;
					}else{
						// An empty first page shows the no-content layout; an empty later page
						// only toasts that it was the last page.
						if(activity.page == 0){
							activity.listView.setVisibility(View.GONE);
							activity.noContentLayout.setVisibility(View.VISIBLE);
						}else{
							ToastUtil.showShort(activity.context, "最后一页");
						}						
					}
				}
				
				// 关闭进度框
				ProgressDialogUtil.dismiss();
				activity.listView.stopLoadMore();
			    activity.listView.stopRefresh();
			}
				break;
				
			default:
				break;
			}
		}
		
		catch (Exception e) {
			e.printStackTrace();
		}
		
		super.handleMessage(msg);
	}
}

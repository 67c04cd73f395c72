/*
 * Applies paged system message results to the list on the UI thread. Message 23 carries a list of
 * SystemInfo that is appended to activity.smsList, and a non-empty page 1 replaces the old rows.
 * page then advances for the load-more listener. Message -101 stops loading, dismisses the dialog
 * and toasts its text.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.model.SystemInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class SystemSmsHandler extends Handler {

    final SystemSmsActivity activity;

    SystemSmsHandler(SystemSmsActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case -101:
                    activity.listView.stopLoadMore();
                    activity.listView.stopRefresh();
                    ProgressDialogUtil.dismiss();
                    ToastUtil.showToast(activity.context, msg.obj.toString());
                    break;
                case 23: {
                    List<SystemInfo> recomList = (List<SystemInfo>) msg.obj;
                    // A null list leaves the rows alone, but the dialog and spinners are still
                    // stopped below.
                    if (recomList != null) {
                        if (recomList.size() > 0) {
                            // Paging is decided only on page 1. A first reply of at least 20
                            // items, the requested page size, turns on load more, auto load and
                            // refresh. For example, 12 items turns all three off.
                            if (activity.page == 1) {
                                activity.smsList.clear();
                                activity.listView.setVisibility(View.VISIBLE);
                                activity.noContentLayout.setVisibility(View.GONE);
                                if (recomList.size() >= 20) {
                                    activity.listView.setCanLoadMore(true);
                                    activity.listView.setAutoLoadMore(true);
                                    activity.listView.setCanRefresh(true);
                                } else {
                                    activity.listView.setCanLoadMore(false);
                                    activity.listView.setAutoLoadMore(false);
                                    activity.listView.setCanRefresh(false);
                                }
                            }
                            activity.smsList.addAll(recomList);
                            activity.adapter.notifyDataSetChanged();
                            if (activity.page == 1) {
                                activity.listView.setSelection(0);
                            }
                            // page grows only when rows arrive; SystemSmsRefreshListener sets it
                            // back to 1.
                            activity.page++;
                        } else if (activity.page == 1) {
                            activity.listView.setVisibility(View.GONE);
                            activity.noContentLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showText(activity.context, "最后一页");
                        }
                    }
                    ProgressDialogUtil.dismiss();
                    activity.listView.stopRefresh();
                    activity.listView.stopLoadMore();
                    break;
                }
            }
        } catch (Exception e) {
            // Exceptions such as a wrong payload type are printed, and the message still goes to
            // super.
            e.printStackTrace();
        }
        super.handleMessage(msg);
    }
}

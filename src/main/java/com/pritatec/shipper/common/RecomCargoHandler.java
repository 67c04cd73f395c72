/*
 * Applies paged results for the recommended cargo list on the UI thread. Message 24 carries a list
 * of RecomCargoInfo that is appended to activity.cargoList, and a non-empty page 1 replaces the
 * old rows. The page counter then advances, so the load-more listener asks for the next page.
 * Message -101 stops loading, dismisses the dialog and toasts its text.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.model.RecomCargoInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.List;

class RecomCargoHandler extends Handler {

    final RecomCargoActivity activity;

    RecomCargoHandler(RecomCargoActivity activity) {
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
                case 24: {
                    List<RecomCargoInfo> cargoList = (List<RecomCargoInfo>) msg.obj;
                    // A null list changes no rows, but the dialog and spinners are still stopped
                    // below.
                    if (cargoList != null) {
                        if (cargoList.size() > 0) {
                            // Only page 1 clears old rows and decides paging. Twenty or more
                            // items, matching the requested page size, enable load more, auto load
                            // and refresh; fewer disable all three. For example, a first page of 7
                            // items turns all three off.
                            if (activity.page == 1) {
                                activity.cargoList.clear();
                                activity.listView.setVisibility(View.VISIBLE);
                                activity.noContentLayout.setVisibility(View.GONE);
                                if (cargoList.size() >= 20) {
                                    activity.listView.setCanLoadMore(true);
                                    activity.listView.setAutoLoadMore(true);
                                    activity.listView.setCanRefresh(true);
                                } else {
                                    activity.listView.setCanLoadMore(false);
                                    activity.listView.setAutoLoadMore(false);
                                    activity.listView.setCanRefresh(false);
                                }
                            }
                            activity.cargoList.addAll(cargoList);
                            activity.adapter.notifyDataSetChanged();
                            if (activity.page == 1) {
                                activity.listView.setSelection(0);
                            }
                            // page only advances after a non-empty response.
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
            // Any exception, such as a payload that is not a list, is only printed, and the
            // message still reaches the base handler.
            e.printStackTrace();
        }
        super.handleMessage(msg);
    }
}

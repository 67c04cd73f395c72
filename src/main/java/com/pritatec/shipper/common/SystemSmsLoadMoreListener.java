/*
 * Requests the next page of system messages, 20 per page, at activity.page as advanced by
 * SystemSmsHandler. The reply goes to activity.handler.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.RefreshCallback;

class SystemSmsLoadMoreListener implements RefreshCallback {

    final SystemSmsActivity activity;

    SystemSmsLoadMoreListener(SystemSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        UserApi userApi = new UserApi(activity.context, activity.handler);
        userApi.findSystemMsgList(activity.page, 20);
    }
}

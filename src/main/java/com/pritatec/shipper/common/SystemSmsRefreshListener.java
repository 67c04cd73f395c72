/*
 * Restarts the system message list on refresh. page goes back to 1 before requesting 20 items, so
 * SystemSmsHandler clears the old rows when the reply arrives.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.CancelCallback;

class SystemSmsRefreshListener implements CancelCallback {

    final SystemSmsActivity activity;

    SystemSmsRefreshListener(SystemSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.page = 1;
        UserApi userApi = new UserApi(activity.context, activity.handler);
        userApi.findSystemMsgList(activity.page, 20);
    }
}

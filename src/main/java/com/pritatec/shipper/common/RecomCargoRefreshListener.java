/*
 * Reloads recommended cargo from the start on refresh. page is reset to 1 before requesting 20
 * items, so RecomCargoHandler replaces the rows rather than appending.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.CancelCallback;

class RecomCargoRefreshListener implements CancelCallback {

    final RecomCargoActivity activity;

    RecomCargoRefreshListener(RecomCargoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.page = 1;
        UserApi userApi = new UserApi(activity.context, activity.handler);
        userApi.findLocationRecommendInfoList(activity.page, 20);
    }
}

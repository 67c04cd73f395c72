/*
 * Fetches the next page of recommended cargo when the list asks for more. It requests
 * activity.page, which RecomCargoHandler advances, with 20 per page, and the reply goes to
 * activity.handler.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.RefreshCallback;

class RecomCargoLoadMoreListener implements RefreshCallback {

    final RecomCargoActivity activity;

    RecomCargoLoadMoreListener(RecomCargoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        UserApi userApi = new UserApi(activity.context, activity.handler);
        userApi.findLocationRecommendInfoList(activity.page, 20);
    }
}

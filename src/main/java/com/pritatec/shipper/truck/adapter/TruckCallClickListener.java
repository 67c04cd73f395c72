/*
 * Handles a tap on a search row's call area. A logged-out user is sent to LoginActivity. A
 * logged-in user has the operation recorded through saveOperateHistory. The driver is then called
 * at once if the verification status is not -1. Otherwise a CallCountController is created with a
 * TruckCallCallback that can place the call later.
 */
package com.pritatec.shipper.truck.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.truck.CallCountController;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.user.LoginActivity;

class TruckCallClickListener implements View.OnClickListener {

    private final TruckInfo info;
    final TruckSearchAdapter adapter;

    TruckCallClickListener(TruckSearchAdapter adapter, TruckInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (AppState.isLoggedIn()) {
            // A new plain Handler receives this reply, so the result is not acted on. The truck id
            // must be non-null because intValue is called on it.
            new UserApi(adapter.context, new Handler()).saveOperateHistory(info.getTruckId().intValue(), 1, 1, "");

            if (AppState.getVerificationStatus() != -1) {
                adapter.callTrucker(info);
            } else {
                new CallCountController(adapter.context).setListener(new TruckCallCallback(this, info));
            }
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }


}

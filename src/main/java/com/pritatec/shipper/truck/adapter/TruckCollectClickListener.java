/*
 * Handles a tap on a search row's collect area. Logged-in users send addFavorite for the truck,
 * and the adapter's shared handler receives the reply. Logged-out users are taken to
 * LoginActivity. The truck id is narrowed with intValue, so it must not be null.
 */
package com.pritatec.shipper.truck.adapter;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.user.LoginActivity;

class TruckCollectClickListener implements View.OnClickListener {

    private final TruckInfo info;
    final TruckSearchAdapter adapter;

    TruckCollectClickListener(TruckSearchAdapter adapter, TruckInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (AppState.isLoggedIn()) {
            new UserApi(adapter.context, adapter.handler).addFavorite(info.getTruckId().intValue(), 1);
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }


}

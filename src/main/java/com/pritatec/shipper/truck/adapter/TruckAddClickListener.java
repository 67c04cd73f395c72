/*
 * Handles a tap on a familiar-truck row's add button by sending addFamiliarTruck for that row's
 * truck id. Each tap creates a fresh request and a TruckAddHandler bound to the tapped view, which
 * receives the reply.
 */
package com.pritatec.shipper.truck.adapter;

import android.view.View;

import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

class TruckAddClickListener implements View.OnClickListener {

    private final TruckInfo info;
    final TruckListAdapter adapter;

    TruckAddClickListener(TruckListAdapter adapter, TruckInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        new TruckRequest(adapter.context, new TruckAddHandler(this, v)).addFamiliarTruck(info.getTruckId());
    }

}

/*
 * Handed to a CallCountController when the user's verification status is -1. When that controller
 * calls onRetry, the driver is dialed through the search adapter's callTrucker.
 */
package com.pritatec.shipper.truck.adapter;

import com.pritatec.shipper.truck.CallCountListener;
import com.pritatec.shipper.truck.model.TruckInfo;

/**
 * @功能介绍 重新呼叫
 */
class TruckCallCallback implements CallCountListener {

    final TruckCallClickListener clickListener;
    private final TruckInfo info;

    TruckCallCallback(TruckCallClickListener clickListener, TruckInfo info) {
        this.clickListener = clickListener;
        this.info = info;
    }

    @Override
    public void onRetry() {
        clickListener.adapter.callTrucker(info);
    }
}

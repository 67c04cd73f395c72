/*
 * Scheduled by TruckCommonDetailHandler after a 600 ms delay; when run, it sets result code 888
 * and finishes TruckCommonDetailActivity.
 */
package com.pritatec.shipper.truck;

import java.util.TimerTask;

class TruckCommonDetailFinishTask extends TimerTask {

    final TruckCommonDetailHandler handler;

    TruckCommonDetailFinishTask(TruckCommonDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.setResult(888);
        handler.activity.finish();
    }
}

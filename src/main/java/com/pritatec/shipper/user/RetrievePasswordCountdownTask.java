/*
 * Fires on the Timer's thread once a second and only sends message 2000 to the recovery activity's
 * handler, where the countdown tick updates the button.
 */
package com.pritatec.shipper.user;

import java.util.TimerTask;

class RetrievePasswordCountdownTask extends TimerTask {

    final RetrievePasswordHandler retrievePasswordHandler;

    RetrievePasswordCountdownTask(RetrievePasswordHandler handler) {
        retrievePasswordHandler = handler;
    }

    @Override
    public void run() {
        retrievePasswordHandler.retrievePasswordActivity.handler.sendEmptyMessage(2000);
    }

}

/*
 * Runs on the Timer's own thread once a second and only sends message 2000, so the countdown tick
 * is handled through the activity's handler and not from the timer thread.
 */
package com.pritatec.shipper.user;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {

    final RegisterHandler registerHandler;

    RegisterCountdownTask(RegisterHandler handler) {
        registerHandler = handler;
    }

    @Override
    public void run() {
        registerHandler.registerActivity.handler.sendEmptyMessage(2000);
    }

}

/*
 * Counts down the length DataCache passes in, timeoutMs in one-second ticks, and when it runs out
 * sets the owner's timerFinished flag; ticks do nothing.
 */
package com.pritatec.shipper.common.util;

import android.os.CountDownTimer;
import android.util.Log;

class SpeakTimer extends CountDownTimer {
    final DataCache owner;

    SpeakTimer(DataCache owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        Log.i("TtsTools", "on CountDownTimer on finish");
        owner.timerFinished = true;

    }
}

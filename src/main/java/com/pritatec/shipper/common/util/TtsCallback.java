/*
 * Synthesis listener for DataCache: on completion it starts the owner's countdown timer, then logs
 * either success or the error's description; the other callbacks do nothing.
 */
package com.pritatec.shipper.common.util;

import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

class TtsCallback implements SynthesizerListener {

    final DataCache owner;

    TtsCallback(DataCache owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(SpeechError error) {
        // Started before the error check, so a failed synthesis still leads to timerFinished after
        // the timeout.
        owner.countDownTimer.start();
        if (error == null) {
            Log.e("TtsTools", "播放完成");
        } else if (error != null) {
            Log.e("TtsTools", error.getPlainDescription(true));
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {

    }
}

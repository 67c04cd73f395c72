// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): a speech synthesizer that makes no sound. It keeps
// its parameters and reports itself ready to its InitListener on the main looper; nothing is being spoken.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    final Map<String, String> params = new HashMap<String, String>();

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        // Made and reported ready even if SpeechUtility was never set up, while the SDK gives null
        // then.
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    /** A null value removes the parameter; PARAMS with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** Nothing is ever spoken: no caller starts speech. */
    public boolean isSpeaking() {
        return false;
    }

    public void stopSpeaking() {
    }
}

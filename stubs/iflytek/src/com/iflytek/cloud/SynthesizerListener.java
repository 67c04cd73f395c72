// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): receives the events of a synthesis.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}

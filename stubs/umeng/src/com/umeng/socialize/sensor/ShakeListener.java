// Stand-in for the Umeng share SDK (com.umeng.socialize): told of shakes, dialog buttons and finished shares.
package com.umeng.socialize.sensor;

import android.hardware.SensorEvent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareResult;

public interface ShakeListener {
    void onShake();

    void onSensorChanged(SensorEvent event);

    void onComplete(SHARE_MEDIA platform, int eCode, ShareResult shareResult);

    void onButtonClick(UMSensor.WhitchButton button);
}

/*
 * Relays events to the static listener held by ShakeShareDialog, so one instance can be handed to
 * the share controller while the dialog's current listener receives the results. Shake,
 * share-complete and button-click callbacks are forwarded only when a listener has been set, and
 * raw sensor readings are ignored.
 */
package com.umeng.socialize.sensor.shake;

import android.hardware.SensorEvent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.sensor.ShakeListener;
import com.umeng.socialize.sensor.UMSensor.WhitchButton;

class ShakeListenerImpl implements ShakeListener {

  @Override
  public void onShake() {
    if (ShakeShareDialog.listener != null) {
      ShakeShareDialog.listener.onShake();
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {

  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int eCode, ShareResult shareResult) {
    if (ShakeShareDialog.listener != null) {
      Log.d("", "#### 分享Dialog  onComplete");
      ShakeShareDialog.listener.onComplete(platform, eCode, shareResult);
    }
  }

  @Override
  public void onButtonClick(WhitchButton button) {
    if (ShakeShareDialog.listener != null) {
      ShakeShareDialog.listener.onButtonClick(button);
    }

  }

}

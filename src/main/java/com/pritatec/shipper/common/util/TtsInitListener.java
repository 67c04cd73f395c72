/*
 * Init listener for DataCache's synthesizer: logs the returned code, plus an error line when it is
 * not ErrorCode.SUCCESS; nothing is retried or stored.
 */
package com.pritatec.shipper.common.util;

import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

class TtsInitListener implements InitListener {
    final DataCache owner;

    TtsInitListener(DataCache owner) {

        this.owner = owner;
    }

    @Override
    public void onInit(int code) {
        Log.d("TtsTools", "InitListener init() code = " + code);
        if (code != ErrorCode.SUCCESS) {
            Log.e("TtsTools", "初始化失败,错误码：" + code);
        }
    }
}

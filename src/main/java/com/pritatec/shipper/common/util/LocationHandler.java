/*
 * Handles location messages: code 22 logs a successful upload with the current address, and code
 * 100 asks the tracker to restart locating; other codes are ignored.
 */
package com.pritatec.shipper.common.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.LogUtil;

@SuppressLint("HandlerLeak")
class LocationHandler extends Handler {

    final LocationUtil tracker;

    /**
     * Built on the current thread's Looper, so it must be created on a thread that has one.
     */
    LocationHandler(LocationUtil tracker) {
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 22:
                LogUtil.d("devlog", "上传地理位置成功 : " + AppState.mobile);
                break;
            case 100:
            	tracker.restartLocating();
            	LogUtil.d("devlog", "滴滴滴滴滴....");
                break;
        }
        super.handleMessage(msg);
    }

}

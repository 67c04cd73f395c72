// Stand-in for the Umeng share service (com.umeng.socialize): shares the configured message to a platform.
// Nothing leaves the device: the share is reported as done (code 200) to the listener on the main looper.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sensor.ShakeListener;

public class ShareController {
    public static final int SUCCESS = 200;
    private final SocializeConfig config = new SocializeConfig();
    private ShareType shareType = ShareType.NORMAL;

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public void shareTo(Context context, final SHARE_MEDIA platform, final ShakeListener listener) {
        final ShareResult result = new ShareResult(platform, config.getShareMsg());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, SUCCESS, result);
                }
            }
        });
    }
}

/*
 * Runs after the splash delay. It opens GuideActivity while the "is_first" preference is true,
 * which is also its default when unset, and MainActivity otherwise. It then finishes the splash,
 * so back does not return to it.
 */
package com.pritatec.shipper;

import android.content.Intent;

import com.pritatec.shipper.common.util.PreferenceUtil;

class SplashJumpRunnable implements Runnable {
    final SplashActivity activity;

    SplashJumpRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * 首次进入时进入引导页
     */
    @Override
    public void run() {
        if (PreferenceUtil.getBoolean(activity.context, "is_first", true)) {
            // 引导
            activity.startActivity(new Intent(activity.getApplication(),
                    GuideActivity.class));
        } else {
            // 主界面
            activity.startActivity(new Intent(activity.getApplication(),
                    MainActivity.class));
        }
        activity.finish();
    }
}

/*
 * Handler bound to GuideActivity that drives the automatic slideshow. Message 100 starts a
 * repeating timer, and each 101 it produces moves the activity's pager one page on, wrapping from
 * the last page back to the first.
 */
package com.pritatec.shipper;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

class GuideHandler extends Handler {

    final GuideActivity activity;

    GuideHandler(GuideActivity guideActivity) {
        activity = guideActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
        // 图片轮播
        case 100:
            // Sends 101 (next page) to this handler every 5000 ms after a first 5000 ms wait.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer thread only posts a message, so the page change itself runs on
                    // this handler's thread.
                    sendEmptyMessage(101);
                }
            }, 5000, 5000);
            break;
        // 切换到下一页，最后一页后回到第一页
        case 101:
            int position = activity.viewPager.getCurrentItem();
            // Index 3 is the last of the four guide pages, so the show jumps back to page 0
            // without animation.
            if (position == 3) {
                activity.viewPager.setCurrentItem(0, false);
            } else {
                activity.viewPager.setCurrentItem(position + 1, false);
            }
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}

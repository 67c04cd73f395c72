package com.pritatec.shipper;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

/**
 * 广告栏的自动播放: the home banner's handler. 100 starts turning the pages every 5 s
 * (DelayedMessageTask sends 101), 101 shows the next page, after the last one the first.
 */
class HomePage extends Handler {
    final HomeFragment homeFragment;
    /** The page-turning clock; HomeFragment.onDestroy cancels it. */
    final Timer timer = new Timer();

    HomePage(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 100:
                //定时播放
                timer.schedule(new DelayedMessageTask(this), 5000, 5000);
                break;
            // Advances one page without the scroll animation, so the wrap from the last page
            // back to page 0 is a jump.
            case 101:
                int i = homeFragment.viewPager.getCurrentItem();
                // Index 2 is the last page only while splashImages holds three images.
                // Changing the array length means changing this wrap point as well.
                if (i == 2) {
                    homeFragment.viewPager.setCurrentItem(0, false);
                } else {
                    homeFragment.viewPager.setCurrentItem(i + 1, false);
                }
                break;
        }
        super.handleMessage(msg);
    }
}

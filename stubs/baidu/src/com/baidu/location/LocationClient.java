// Stand-in for the Baidu location SDK (com.baidu.location): a device that reports the position a setting
// gives. The system property "baidu.location" holds "lat,lng[,province,city,district,street,streetNumber]"
// and "baidu.location.type" the fix type (61 GPS, 66 offline, 161 network; 161 when unset). Without a
// position the fix has type 62 (no fix). Fixes reach the listeners on the main looper: a moment (FIX_DELAY)
// after start() and requestLocation(), as a device's fix takes a moment to come, and every scan span while
// started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** How long a fix takes to come after start() or requestLocation(), in ms. */
    public static final long FIX_DELAY = 1000;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = locate();
            for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                l.onReceiveLocation(fix);
            }
        }
    };

    private final Runnable periodic = new Runnable() {
        @Override
        public void run() {
            deliver.run();
            schedule();
        }
    };

    /**
     * The context is ignored here, while the SDK's client needs it to run its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.postDelayed(deliver, FIX_DELAY);
        schedule();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
        handler.removeCallbacks(periodic);
    }

    /** 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.postDelayed(deliver, FIX_DELAY);
        return 0;
    }

    private void schedule() {
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(periodic, option.scanSpan);
        }
    }

    private BDLocation locate() {
        BDLocation fix = new BDLocation();
        String setting = System.getProperty("baidu.location");
        if (setting == null || setting.trim().length() == 0) {
            return fix;
        }
        String[] parts = setting.split(",", -1);
        fix.latitude = Double.parseDouble(parts[0].trim());
        fix.longitude = Double.parseDouble(parts[1].trim());
        fix.locType = Integer.parseInt(System.getProperty("baidu.location.type", "161"));
        if (option.needAddress) {
            fix.province = part(parts, 2);
            fix.city = part(parts, 3);
            fix.district = part(parts, 4);
            fix.street = part(parts, 5);
            fix.streetNumber = part(parts, 6);
        }
        return fix;
    }

    private static String part(String[] parts, int i) {
        return i < parts.length && parts[i].trim().length() > 0 ? parts[i].trim() : null;
    }
}

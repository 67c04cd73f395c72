package com.pritatec.shipper;

import android.app.Application;

import com.pritatec.shipper.common.util.CrashHandler;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.NetworkUtils;
import com.pritatec.shipper.frame.log.AppInitializer;

/**
 * 应用程序: runs the start-up work once per process, before any screen opens: database,
 * folders, map, location, speech, push and ApiClient (AppInitializer), the image loader, the
 * crash handler and the network state.
 */
public class ShipperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);
        ImageLoaderConfig.initImageLoader(this);
        CrashHandler.getInstance().init(this);
        NetworkUtils.refresh(this);
    }
}

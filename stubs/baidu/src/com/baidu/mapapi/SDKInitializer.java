// Stand-in for the Baidu map SDK (com.baidu.mapapi): the SDK's start-up call. Nothing needs setting up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * Empty here; the SDK's call checks the app's key and must come before any map view is made.
     */
    public static void initialize(Context context) {
    }
}

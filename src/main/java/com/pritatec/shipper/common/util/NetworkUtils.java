/*
 * Stores the current connectivity in the static AppState.networkConnected instead of returning it,
 * so anyone reading that flag sees the result of the last refresh.
 */
package com.pritatec.shipper.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pritatec.shipper.frame.config.AppState;

/**
 * 网络状态检测
 */
public class NetworkUtils {

    /**
     * 重新检测网络, 结果保存在AppState.networkConnected
     */
    public static void refresh(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        AppState.networkConnected = info != null && info.isConnected();
    }
}

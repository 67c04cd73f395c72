/*
 * Sends every API call through one shared asynchronous HTTP client with a 10 second timeout. A
 * call is refused with a toast when AppState.networkConnected is false. Otherwise the caller's map
 * is serialized for logging, extended with device and token fields, and sent to the base URL plus
 * the api name, as a POST by sendRequest or a GET by sendRequestAsync. Results reach the
 * ResponseCallback through JsonResponseHandler or TimedResponseHandler, which pass null on
 * failure. init must set the context used for toasts, preferences and telephony.
 */
package com.pritatec.shipper.frame.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;

import java.util.Locale;
import java.util.Map;

/**
 * web接口的访问客户端,
 */
public class ApiClient {
    /**
     * httpclient连接client
     */
    private static AsyncHttpClient httpClient;

    static {
        // Created at class load, so init only rebuilds the client if it is null.
        httpClient = new AsyncHttpClient();
        httpClient.setTimeout(10000);
    }

    /**
     * 上下文
     */
    private static Context context;

    /**
     * 初始化
     */
    public static void init(Context context) {
        if (httpClient == null) {
            httpClient = new AsyncHttpClient();
            httpClient.setTimeout(10000);
        }
        ApiClient.context = context;
    }

    public static void sendRequest(String api, Map<String, Object> params, ResponseCallback callback) {

        // Returns without invoking the callback, so the request's onError is never called in this
        // case.
        if (!AppState.networkConnected) {
            ToastUtil.show(context, "网络未连接,请连接后重试");
            return;
        }
        // Serialized before addCommonParams runs, so the logged parameters show only what the
        // caller supplied.
        final String paramsString = new GsonBuilder().disableHtmlEscaping().create().toJson(params);

        // Writes into the caller's map, which comes back with the common fields added.
        addCommonParams(params);


        try {
            // The base URL can be overridden with the shipper.api.url system property.
            final String uri = System.getProperty("shipper.api.url", "http://203.0.113.10:8080/apiv2/services/") + api;
            final RequestParams requestParams = new RequestParams();
            for (String key : params.keySet()) {
                requestParams.put(key, params.get(key));
            }

            final long start = System.currentTimeMillis();
            httpClient.post(uri, requestParams, new JsonResponseHandler(paramsString, api, start, callback));
        } catch (Exception e) {
            // An exception here is only printed, and the callback is not invoked.
            e.printStackTrace();
        }
    }

    private static void addCommonParams(Map<String, Object> params) {
        //手机信息参数
        params.put("accessToken", PreferenceUtil.getString(context, "access_token", ""));
        int sdk = Build.VERSION.SDK_INT;
        String release = Build.VERSION.RELEASE;
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String locale = Locale.getDefault().getLanguage();
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String imei = "";
        String imsi = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // The imei field carries the SIM serial number. Both values stay empty strings when
            // the platform denies access.
            imei = telephonyManager.getSimSerialNumber();
            imsi = telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            // since Android 10 only privileged apps may read them
        }
        params.put("sdk", sdk);
        params.put("release", release);
        params.put("brand", brand);
        params.put("model", model);
        params.put("locale", locale);
        params.put("versionCode", versionCode);

        params.put("imei", imei);
        params.put("imsi", imsi);
    }

    public static void enablePersistentCookies(Context context) {
        // Cancels this client's requests tied to the given context, interrupting any that are
        // already running.
        httpClient.cancelRequests(context, true);
    }

    public static void sendRequestAsync(String api, Map<String, Object> params, ResponseCallback callback) {

        if (!AppState.networkConnected) {
            ToastUtil.show(context, "网络未连接,请连接后重试");
            return;
        }
        final String paramsString = new GsonBuilder().disableHtmlEscaping().create().toJson(params);

        addCommonParams(params);

        try {
            final String uri = System.getProperty("shipper.api.url", "http://203.0.113.10:8080/apiv2/services/") + api;
            final RequestParams requestParams = new RequestParams();
            for (String key : params.keySet()) {
                requestParams.put(key, params.get(key));
            }

            final long start = System.currentTimeMillis();
            // Follows the same flow as sendRequest, but is issued as a GET with
            // TimedResponseHandler.
            httpClient.get(uri, requestParams, new TimedResponseHandler(paramsString, api, start, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

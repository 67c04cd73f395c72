/*
 * Holds the app's process-wide state in static fields: the logged-in user and session strings, the
 * current truck and area, the network and location flags, the application context and a shared
 * DataCache. init must run first with the application context, because it loads the TTS preference
 * and creates the cache, which getCache otherwise builds lazily. attach and getElapsedTime share
 * callTime to time one phone call: attach records the start and getElapsedTime reads and clears
 * it.
 */
package com.pritatec.shipper.frame.config;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.DataCache;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.user.dao.UserDao;
import com.pritatec.shipper.user.model.UserInfo;

public class AppState {
    public static UserInfo currentUser;
    /**
     * When empty, getCurrentUser returns null without looking at currentUser.
     */
    public static String userId = "";
    public static String sessionKey = "";
    public static String accessToken = "";
    public static int defaultUserIndex = 0;
    public static TruckInfo currentTruck;
    public static AreaInfo currentArea;
    public static Context appContext;
    public static DataCache cache;
    public static String mobile = "";

    public static boolean ttsEnabled = true;

    public static boolean locationReady = false;
    public static boolean networkConnected = false;
    public static int retryCount = 0;
    public static int areaLevelOne, areaLevelTwo;

    // 拨打车主电话后通话状态变化的时间(SystemClock.elapsedRealtime), 0表示没有
    private static long callTime = 0L;

    /**
     * 通话状态变化时由PhoneReceiver调用: 从本应用拨出的电话(locationReady)记下时间
     */
    public static void attach(Context context) {
        // When locationReady is false, the state change is ignored and any earlier recorded time
        // stays in place.
        if (locationReady) {
            callTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 返回拨打电话后经过的毫秒数并清除记录, 没有拨打记录时返回-1
     */
    public static long getElapsedTime(Activity activity) {
        if (callTime == 0L) {
            return -1L;
        }
        long elapsed = SystemClock.elapsedRealtime() - callTime;
        // The time is cleared after reading, so each call is reported once. For example, a time
        // recorded at 5000 ms and read at 65000 ms gives 60000, and a second read returns -1.
        callTime = 0L;
        return elapsed;
    }

    public static DataCache getCache(Context context) {
        // The cache is created here only if init has not already set it; init replaces it
        // unconditionally.
        if (cache == null) {
            cache = new DataCache(context);
        }
        return cache;
    }


    /**
     * 获取当前的登录用户
     */
    public static UserInfo getCurrentUser(Context context) {
        if (StringUtil.isEmpty(userId)) return null;
        // Falls back to a UserDao lookup by defaultUserIndex, not by userId. The result is not
        // stored in currentUser, so each call repeats the lookup while currentUser is null.
        return currentUser == null ? new UserDao().findUserById(defaultUserIndex)
                : currentUser;
    }

    /**
     * 是否登录
     */
    public static boolean isLoggedIn() {
        // Checks currentUser only; userId is not consulted here.
        return currentUser != null;
    }

    /**
     * 检查登录: true when logged in; otherwise opens the login screen.
     */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        // The screen is started by class name from the given context; on false the caller should
        // stop its action.
        context.startActivity(new android.content.Intent().setClassName(context, "com.pritatec.shipper.user.LoginActivity"));
        return false;
    }

    /**
     * 返回用户当前验证资料状态，1表示已经验证
     */
    public static int getVerificationStatus() {
        int status = -1;
        try {
            if (currentUser != null) {
                // Only both statuses equal to 2 give 1. Every other case, including no current
                // user, returns -1, and a null status throws inside the try and also ends as -1.
                if (currentUser.getIdValidationStatus().shortValue() == 2 &&
                        currentUser.getCompanyValidationStatus().shortValue() == 2) {
                    status = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }


    /**
     * 初始化
     *
     */
    public static void init(Context context) {
        if (context != null) {
            // Defaults to true when the preference has never been saved.
            ttsEnabled = PreferenceUtil.getBoolean(context, "is_tts_on", true);
            cache = new DataCache(context);
            appContext = context;
        }
    }

    /**
     * 检测手机SIM卡状态
     */
    public static boolean checkSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean isOk = true;
        // Only an absent or unknown SIM fails; any other state, such as a locked card, is treated
        // as usable.
        switch (manager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                isOk = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                isOk = false;
                break;
        }
        if (!isOk) {
            ToastUtil.show(context, "请检查手机卡状态后重试");
        }
        return isOk;
    }

}

/*
 * Turns response JSON strings into model objects through JsonUtil. Every method catches parse
 * errors and prints the stack trace. After a failure, the list parsers return a new empty
 * ArrayList and the single-object parsers return null. Callers must therefore test the version and
 * splash results for null before using them.
 */
package com.pritatec.shipper.common.request;

import com.pritatec.shipper.common.model.FavoriteInfo;
import com.pritatec.shipper.common.model.HistoryInfo;
import com.pritatec.shipper.common.model.RecomCargoInfo;
import com.pritatec.shipper.common.model.SplashInfo;
import com.pritatec.shipper.common.model.SystemInfo;
import com.pritatec.shipper.common.model.VersionInfo;
import com.pritatec.shipper.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ResponseParser {

    /**
     * The result is empty when the app is up to date; that gives null.
     */
    public static VersionInfo parseVersionInfo(String json) {
        // A malformed answer also ends in null, through the catch, so null alone does not tell "up
        // to date" apart from "unreadable".
        try {
            return JsonUtil.fromJson(json, VersionInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<HistoryInfo> parseOperateHistory(String json) {
        try {
            // The list returned on failure is a fresh, modifiable ArrayList, so a caller can
            // append it to its data like a parsed page that happens to be empty.
            return JsonUtil.fromJsonList(json, HistoryInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<FavoriteInfo> parseFavoriteList(String json) {
        try {
            return JsonUtil.fromJsonList(json, FavoriteInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<SystemInfo> parseSystemMsgList(String json) {
        try {
            return JsonUtil.fromJsonList(json, SystemInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<RecomCargoInfo> parseRecommendInfoList(String json) {
        try {
            return JsonUtil.fromJsonList(json, RecomCargoInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static SplashInfo parseSplashImage(String json) {
        // Null means the JSON could not be read; getTime and getUrl must not be called on the
        // result before checking for it.
        try {
            return JsonUtil.fromJson(json, SplashInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

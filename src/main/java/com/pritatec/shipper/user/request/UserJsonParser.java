/*
 * Converts result JSON from the user endpoints into model objects for UserPresenter's success
 * callback, mostly through JsonUtil. No method throws: each catches any exception, prints the
 * stack trace and falls back. The fallback is an empty ArrayList for lists, null for most single
 * objects, a new CargoInfo for cargo and an empty string for the validation status.
 */
package com.pritatec.shipper.user.request;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.common.model.CheckInfo;
import com.pritatec.shipper.common.model.InviteInfo;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.user.model.CompanyInfo;
import com.pritatec.shipper.user.model.CreditsDetailInfo;
import com.pritatec.shipper.user.model.IntegralInfo;
import com.pritatec.shipper.user.model.RecordInfo;
import com.pritatec.shipper.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserJsonParser {

    /**
     * Reads only the idValiStatus string from a top-level object with org.json; a missing key or
     * text that is not a JSON object lands in the catch and yields an empty string.
     */
    public static String parseValidationStatus(String json) {
        try {
            return new JSONObject(json)
                    .getString("idValiStatus");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static UserInfo parseUserInfo(String json) {
        try {
            return JsonUtil.fromJson(json,
                    UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Null on failure, and UserPresenter passes it on as Message.obj, so the receiver must
            // check for null.
            return null;
        }
    }

    public static CargoInfo parseCargoInfo(String json) {
        try {
            return JsonUtil.fromJson(json,
                    CargoInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other single-object parsers, failure yields an empty CargoInfo rather
            // than null, so the result can be used without a null check.
            return new CargoInfo();
        }
    }

    public static CompanyInfo parseCompanyInfo(String json) {
        try {
            return JsonUtil.fromJson(json,
                    CompanyInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<IntegralInfo> parseIntegralList(String json) {
        try {
            return JsonUtil.fromJsonList(json,
                    IntegralInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Every list parser returns an empty list on failure, so callers can iterate the
            // result without a null check.
            return new ArrayList<>();
        }
    }

    public static CreditsDetailInfo parseCreditsDetail(String json) {
        try {
            return JsonUtil.fromJson(json,
                    CreditsDetailInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static CheckInfo parseCheckInfo(String json) {
        try {
            return JsonUtil.fromJson(json,
                    CheckInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<InviteInfo> parseInviteList(String json) {
        try {
            return JsonUtil.fromJsonList(json,
                    InviteInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<RecordInfo> parseRecordList(String json) {
        try {
            return JsonUtil.fromJsonList(json,
                    RecordInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}

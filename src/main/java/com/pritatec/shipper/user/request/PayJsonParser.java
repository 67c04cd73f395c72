/*
 * Turns result JSON from the pay endpoints into model objects through JsonUtil, for PayPresenter's
 * success callback. No method throws: each catches any exception, prints the stack trace and
 * returns a fallback, an empty ArrayList for lists and null for single objects.
 */
package com.pritatec.shipper.user.request;

import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.pay.model.PayAccountInfo;
import com.pritatec.shipper.user.model.PayInfo;
import com.pritatec.shipper.user.model.PayRecordInfo;

import java.util.ArrayList;
import java.util.List;

public class PayJsonParser {

    public static List<PayRecordInfo> parsePayRecordList(String json) {
        try {
            return JsonUtil.fromJsonList(json,
                    PayRecordInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty list lets callers iterate the result without a null check, even when the
            // text could not be parsed.
            return new ArrayList<>();
        }
    }

    public static PayInfo parsePayInfo(String json) {
        try {
            return JsonUtil.fromJson(json,
                    PayInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PayAccountInfo parseBindAccountInfo(String json) {
        try {
            return JsonUtil.fromJson(json,
                    PayAccountInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

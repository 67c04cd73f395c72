// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the SDK's start-up call, which keeps its
// "key=value,key=value" parameters.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {
    private static SpeechUtility utility;
    final Map<String, String> params = new HashMap<String, String>();

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                utility.params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return utility;
    }
}

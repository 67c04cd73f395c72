/*
 * Turns a route query response into a list of TruckerRouteInfo by reading the truckerRouteInfoList
 * array and mapping it through JsonUtil.
 */
package com.pritatec.shipper.route.api;

import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.route.model.TruckerRouteInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteListParser {

    public static List<TruckerRouteInfo> parseRouteList(String json) {
        List<TruckerRouteInfo> routeList;

        // The method never returns null. Empty text, or a JSONException from malformed text or a
        // missing array key, gives an empty list.
        if (!StringUtil.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject
                        .getJSONArray("truckerRouteInfoList");
                routeList = JsonUtil.fromJsonList(jsonArray.toString(),
                        TruckerRouteInfo.class);
            } catch (JSONException e) {
                e.printStackTrace();
                routeList = new ArrayList<>();
            }

        } else {
            routeList = new ArrayList<>();
        }
        return routeList;
    }

}

/*
 * Converts between objects and JSON with Gson; lists are read by splitting the array with org.json
 * and parsing each element with Gson.
 */
package com.pritatec.shipper.common.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.google.gson.Gson;

public class JsonUtil {

    public static String toJson(Object obj) {
    	Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * 从json字符串生成List<T>
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            // A leading byte order mark is removed so the array can parse.
            if (json != null && json.startsWith("\ufeff")) {
                json = json.substring(1);	//解决BOM格式问题
            }
            JSONArray arr = new JSONArray(json);

            for (int i = 0; i < arr.length(); i++) {
                list.add(fromJson(arr.get(i).toString(), cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failures are swallowed; the list keeps elements parsed before the error, so a bad or
        // null string gives an empty list.
        return list;
    }

    /**
     * 从json字符串生成对象
     */
    public static <T> T fromJson(String s, Class<T> cls) {
    	Gson gson = new Gson();
    	return gson.fromJson(s, cls);
    }
    
}

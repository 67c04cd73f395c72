/*
 * Wraps one private SharedPreferences file, named by the constructor's key, that holds long
 * values. Writes made through putLong go into a single shared editor and reach storage only when
 * commit is called.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 根据关键字key存储值
 * 包含 put及get方法
 * 
 */
public class LongPreferences
{

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public LongPreferences(Context context, String key)
    {
        prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void commit(){
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public void putLong(String key, long value){
        editor.putLong(key, value);
    }

    public long getLong(String key, long defaultValue){
        return prefs.getLong(key, defaultValue);
    }
}

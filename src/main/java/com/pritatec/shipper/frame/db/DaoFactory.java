/*
 * Creates ORMLite DAOs over one shared connection source, which is opened on first use from
 * AppState.appContext. AppState.init must therefore have run before the first getDao call.
 */
package com.pritatec.shipper.frame.db;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.LogUtil;

public class DaoFactory {

    public static DatabaseHelper helper = null;
    public static ConnectionSource connectionSource;

    /**
     * Synchronized so that concurrent first calls open the database only once. On any failure the
     * error is logged and null is returned.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        Dao<T, Integer> dao = null;
        try {
            if (connectionSource == null) {
                initDatabase(AppState.appContext);
            }
            dao = (Dao<T, Integer>) DaoManager.createDao(connectionSource, clazz);
        } catch (Exception e) {
            LogUtil.log("创建dao时发生异常" + e);
        }
        return (D) dao;
    }

    /**
     * 初始化数据库
     */
    public static boolean initDatabase(Context context) {
        // Each call replaces helper and connectionSource with new instances.
        helper = new DatabaseHelper(context);
        connectionSource = new AndroidConnectionSource(helper);
        return true;
    }
}

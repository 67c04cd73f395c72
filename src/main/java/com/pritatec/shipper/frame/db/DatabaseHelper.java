/*
 * Opens the app's SQLite database at databaseVersion through ORMLite and migrates old installs in
 * onUpgrade; onCreate creates no tables. The old version chooses the upgrade steps: below 11 the
 * database is copied in through AppInitializer, and up to 12 the HistoryAreaInfo table is rebuilt
 * and self-parented AreaInfo rows are removed.
 */
package com.pritatec.shipper.frame.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pritatec.shipper.common.model.HistoryAreaInfo;
import com.pritatec.shipper.frame.log.AppInitializer;
import com.pritatec.shipper.frame.log.LogUtil;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this number makes the next open call onUpgrade, passing the stored version as
     * oldVersion.
     */
    public static int databaseVersion = 13;

    public DatabaseHelper(Context context) {
        super(context, "pritatec_db", null, DatabaseHelper.databaseVersion);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    private Context context;

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }

    /**
     * Removes area rows whose parentCode equals their own code. endTransaction in finally rolls
     * the delete back if it failed before setTransactionSuccessful.
     */
    private void deleteInvalidAreas(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL("delete from AreaInfo where parentCode = code");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            LogUtil.logWithTag("jdoe", "from version " + oldVersion + " to new " + newVersion);
            // The steps are cumulative: upgrading from 10 runs both blocks, from 12 only the
            // second, and from 13 neither.
            if (oldVersion < 11) {
                AppInitializer.copyDatabase(context);
            }

            if (oldVersion <= 12) {
                // Dropping first discards every saved history row, and the table is then recreated
                // from the current HistoryAreaInfo mapping.
                TableUtils.dropTable(connectionSource, HistoryAreaInfo.class, true);
                TableUtils.createTableIfNotExists(connectionSource, HistoryAreaInfo.class);

                deleteInvalidAreas(database);
            }
        } catch (Exception e) {
            // Failures are logged, not rethrown, so the open still completes and the new version
            // is recorded.
            LogUtil.log("Unable to upgrade database from version " + oldVersion + " to new " + newVersion + " \n " + e);
        }
    }
}

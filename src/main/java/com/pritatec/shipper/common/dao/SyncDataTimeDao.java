/*
 * Records the time of the last data sync for each type in the local ORMLite table, updating that
 * type's existing row or creating one.
 */
package com.pritatec.shipper.common.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.pritatec.shipper.common.model.SyncDataTime;
import com.pritatec.shipper.frame.db.DaoFactory;

import java.sql.SQLException;

public class SyncDataTimeDao {

	private Dao<SyncDataTime, Integer> dao;

	public SyncDataTimeDao() {
		dao = DaoFactory.getDao(SyncDataTime.class);
	}

	public void saveSyncTime(String type, String time) {
		try {
			UpdateBuilder<SyncDataTime, Integer> updateBuilder = dao.updateBuilder();
			updateBuilder.where().eq("type", type);
			updateBuilder.updateColumnValue("time", time);
			// update returns the number of rows changed. A count of 0 means no row exists for this
			// type, so a new one is created with the same type and time.
			if (updateBuilder.update() == 0) {
				SyncDataTime syncDataTime = new SyncDataTime();
				syncDataTime.setTime(time);
				syncDataTime.setType(type);
				dao.create(syncDataTime);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}

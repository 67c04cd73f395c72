/*
 * Keeps a short history of areas in the local ORMLite table. save inserts or updates a
 * HistoryAreaInfo, and listRecent reads back the newest entries.
 */
package com.pritatec.shipper.common.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.pritatec.shipper.common.model.HistoryAreaInfo;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HistoryAreaDao {

	private Dao<HistoryAreaInfo, Integer> dao;

	public HistoryAreaDao() {
		dao = DaoFactory.getDao(HistoryAreaInfo.class);
	}

	public List<HistoryAreaInfo> listRecent() {
		List<HistoryAreaInfo> list;
		try {
			QueryBuilder<HistoryAreaInfo, Integer> queryBuilder = dao.queryBuilder();
			// time is a String column, so newest means last in text order. At most 8 rows come
			// back.
			queryBuilder.orderBy("time", false);
			queryBuilder.limit(8l);
			list = queryBuilder.query();
		} catch (SQLException e) {
			LogUtil.error(e + "");
			list = new ArrayList<HistoryAreaInfo>();
		}
		return list;
	}

	public void save(HistoryAreaInfo historyAreaInfo) {
		try {
			// update matches on code, which is the id column. A count of 0 means no such row
			// exists yet, so create runs, and saving a repeated code keeps one row.
			if (dao.update(historyAreaInfo) == 0) {
				dao.create(historyAreaInfo);
			}
		} catch (SQLException e) {
			LogUtil.error(e + "");
		}
	}

}

/*
 * Stores the trucker route list locally by replacing the whole table in one callBatchTasks call. A
 * null list leaves the table unchanged, and any exception is only logged.
 */
package com.pritatec.shipper.common.dao;

import com.j256.ormlite.dao.Dao;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.route.model.TruckerRouteInfo;

import java.util.List;

public class TruckerRouteDao {

	/**
	 * Package-private so RouteReplaceTask can reach it.
	 */
	Dao<TruckerRouteInfo, Integer> dao;

	public TruckerRouteDao() {
		dao = DaoFactory.getDao(TruckerRouteInfo.class);
	}

	public void replaceAll(List<TruckerRouteInfo> routes) {
		if (routes == null)
			return;
		try {
			dao.callBatchTasks(new RouteReplaceTask(this, routes));
		} catch (Exception e) {
			LogUtil.error("保存数据类型时发生异常 ： " + e);
		}
	}

}

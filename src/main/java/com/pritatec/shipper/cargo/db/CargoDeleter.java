/*
 * Empties the local cargo table through an ORMLite DAO obtained from DaoFactory. deleteAll runs a
 * DeleteBuilder with no conditions, so every CargoInfo row is removed, and a SQLException is only
 * logged.
 */
package com.pritatec.shipper.cargo.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.LogUtil;

import java.sql.SQLException;

/**
 * 清空货源数据库
 * 
 */
public class CargoDeleter {
	private Dao<CargoInfo, Integer> cargoDao = DaoFactory
			.getDao(CargoInfo.class);

	public void deleteAll() {
		try {
			DeleteBuilder<CargoInfo, Integer> deleteBuilder = cargoDao.deleteBuilder();
			deleteBuilder.delete();
		} catch (SQLException e) {
			LogUtil.log("查询所有货源时发生异常 ： " + e);
		}
	}
}

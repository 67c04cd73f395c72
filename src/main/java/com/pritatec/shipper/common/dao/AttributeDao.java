/*
 * Lists the AttributeInfo rows from the local ORMLite table whose type column equals the given
 * value, in the order the database returns them.
 */
package com.pritatec.shipper.common.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AttributeDao {

	private Dao<AttributeInfo, Integer> dao;

	public AttributeDao() {
		dao = DaoFactory.getDao(AttributeInfo.class);
	}

	public List<AttributeInfo> listByType(String type) {
		List<AttributeInfo> list;
		try {
			QueryBuilder<AttributeInfo, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("type", type);
			list = queryBuilder.query();
		} catch (SQLException e) {
			LogUtil.error(e + "");
			list = new ArrayList<AttributeInfo>();
		}
		return list;
	}

}

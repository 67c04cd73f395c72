/*
 * Reads AreaInfo rows from the local ORMLite table: single rows looked up by code, and lists of
 * rows under a parent code ordered by sort from high to low. Each method handles SQLException
 * itself and returns null or an empty list instead of throwing.
 */
package com.pritatec.shipper.common.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AreaDao {

	private Dao<AreaInfo, Integer> dao;

	public AreaDao() {
		dao = DaoFactory.getDao(AreaInfo.class);
	}

	public AreaInfo findByCode(String code) {
		try {
			// An empty code selects the row whose code is the text "null". Only SQLException is
			// caught, so get(0) throws if no such row exists.
			if (StringUtil.isEqual(code, "")) {
				return dao.queryForEq("code", "null").get(0);
			}
			List<AreaInfo> list = dao.queryForEq("code", code);
			if (list.size() > 0) {
				return list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public AreaInfo findByCodeOrFallback(String code) {
		try {
			// Differs from findByCode only in testing the code with StringUtil.isEmpty instead of
			// comparing it with "".
			if (StringUtil.isEmpty(code)) {
				return dao.queryForEq("code", "null").get(0);
			}
			List<AreaInfo> list = dao.queryForEq("code", code);
			if (list.size() > 0) {
				return list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<AreaInfo> listChildren(String parentCode) {
		List<AreaInfo> list;
		try {
			QueryBuilder<AreaInfo, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("parentCode", parentCode);
			queryBuilder.orderBy("sort", false);
			list = queryBuilder.query();
		} catch (SQLException e) {
			LogUtil.error(e + "");
			list = new ArrayList<AreaInfo>();
		}
		return list;
	}

	public List<AreaInfo> listSiblings(String parentCode) {
		List<AreaInfo> list;
		try {
			QueryBuilder<AreaInfo, Integer> queryBuilder = dao.queryBuilder();
			// Leaves out the parent's own row and the "null" row. For parentCode "X", a row with
			// code "X" is excluded even if its parentCode is also "X".
			queryBuilder.where().eq("parentCode", parentCode).and().ne("code", parentCode).and()
					.ne("code", "null");
			queryBuilder.orderBy("sort", false);
			list = queryBuilder.query();
		} catch (SQLException e) {
			LogUtil.error(e + "");
			list = new ArrayList<AreaInfo>();
		}
		return list;
	}

}

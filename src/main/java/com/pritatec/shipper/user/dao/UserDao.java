/*
 * Reads and writes locally stored users through an ORMLite DAO with an integer id. It offers a
 * lookup by the userId column, a single-column phone update, and a save that updates or else
 * inserts. SQL errors are logged or printed, not thrown to callers.
 */
package com.pritatec.shipper.user.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.user.model.UserInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户数据库操作类
 */
public class UserDao
{
	private Dao<UserInfo, Integer> dao = DaoFactory.getDao(UserInfo.class);

	/**
	 * 根据用户Id获取用户
	 * 
	 * @param userId
	 * @return
	 */
	public UserInfo findUserById(int userId)
	{
		UserInfo userInfo = null;
		try
		{
			QueryBuilder<UserInfo, Integer> builder = dao.queryBuilder();
			builder.where().eq("userId", userId);
			List<UserInfo> list = builder.query();
			// Returns the first match, or null when nothing matches or the query fails.
			if (list.size() > 0)
			{
				userInfo = list.get(0);
			}
		}
		catch (SQLException e)
		{
			LogUtil.error("根据userId查询用户时发生异常 ： " + e);
		}
		return userInfo;
	}

	/**
	 * 更新手机号
	 * 
	 * @param userId
	 * @param newPhone
	 */
	public void updatePhone(int userId, String newPhone)
	{
		try
		{
			UpdateBuilder<UserInfo, Integer> userBuilder = dao.updateBuilder();
			userBuilder.where().eq("userId", userId);
			userBuilder.updateColumnValue("userPhone", newPhone);
			userBuilder.update();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 保存用户对象，无则新建，有则更新
	 * 
	 * @param userInfo
	 */
	public void saveUser(UserInfo userInfo)
	{
		try
		{
			// 行改变数: the row with this user's id gets every field of userInfo
			int updateRows = dao.update(userInfo);
			// Zero rows updated means no stored row had this id, so the user is inserted. If the
			// update throws, no insert is tried.
			if (updateRows == 0)
			{
				// 插入成功返回1
				dao.create(userInfo);
			}
		}
		catch (SQLException e)
		{
			LogUtil.error("创建数据类型时异常" + e);
		}
	}
}

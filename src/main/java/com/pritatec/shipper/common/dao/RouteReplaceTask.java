/*
 * Replaces every TruckerRouteInfo row with the given routes through the owning TruckerRouteDao's
 * dao, as a Callable that TruckerRouteDao.replaceAll hands to callBatchTasks.
 */
package com.pritatec.shipper.common.dao;

import com.pritatec.shipper.route.model.TruckerRouteInfo;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class RouteReplaceTask implements Callable {
	final TruckerRouteDao owner;
	private final List routes;

	RouteReplaceTask(TruckerRouteDao owner, List routes) {
		this.owner = owner;
		this.routes = routes;
	}

	public Void replaceRoutes() throws SQLException {
		// A delete with no where clause removes all rows before the inserts, so an empty list
		// leaves the table empty.
		owner.dao.deleteBuilder().delete();
		for (Iterator i = routes.iterator(); i.hasNext();) {
			owner.dao.create((TruckerRouteInfo) i.next());
		}
		return null;
	}

	@Override
	public Object call() throws SQLException {
		return replaceRoutes();
	}
}

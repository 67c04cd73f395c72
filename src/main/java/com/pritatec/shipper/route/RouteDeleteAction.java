/*
 * Deletes one trucker route on the server once the user confirms. onConfirm shows a progress
 * dialog and sends the delete through a new RouteRequest. That request is built from the owning
 * activity's presenter context and handler, and the handler later receives the result. Cancelling
 * does nothing.
 */
package com.pritatec.shipper.route;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.route.api.RouteRequest;
import com.pritatec.shipper.route.model.TruckerRouteInfo;

/**
 * 刪除线路
 */
class RouteDeleteAction implements ConfirmCallback {
    private final TruckerRouteInfo routeInfo;
    final RouteListActivity owner;

    RouteDeleteAction(RouteListActivity owner, TruckerRouteInfo routeInfo) {
        this.owner = owner;
        this.routeInfo = routeInfo;
    }

    @Override
    public void onConfirm() {
        // A route with no id is skipped, with no dialog and no request.
        if (routeInfo.getId() != null) {
            ProgressDialogUtil.show(owner.host.presenter.context, "正在删除中...");
            RouteRequest routeRequest = new RouteRequest(
                    owner.host.presenter.context, owner.host.presenter.handler);
            routeRequest.deleteRoute(routeInfo.getId() + "");
        }
    }

    @Override
    public void onCancel() {
    }
}

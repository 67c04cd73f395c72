/*
 * Handles the call button of a cargo row. A user who is not logged in is sent to LoginActivity.
 * Otherwise it first saves a call record for the cargo. It then dials at once unless the
 * verification status is -1. In that case it creates a CallCountController, and dialing waits for
 * that controller to call TruckSelectedCallback.onRetry.
 */
package com.pritatec.shipper.cargo.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.truck.CallCountController;
import com.pritatec.shipper.truck.CallCountListener;
import com.pritatec.shipper.user.LoginActivity;

// 电话按钮点击事件
class ContactClickListener implements View.OnClickListener {

    private final CargoInfo cargo;
    final CargoListAdapter adapter;

    ContactClickListener(CargoListAdapter adapter, CargoInfo cargo)
    {
        this.adapter = adapter;
        this.cargo = cargo;
    }

    @Override
    public void onClick(View v)
    {
        if (AppState.isLoggedIn() == false)
        {
            Intent loginIntent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(loginIntent);
        }
        else
        {
            // 首先保存货源被拨打电话记录
            UserApi userApi = new UserApi(adapter.context, new Handler());
            userApi.saveOperateHistory(cargo.getCargoId(), 0, 1, "");

            if (AppState.getVerificationStatus() != -1)
            {
                // 直接拨打电话
                adapter.dialPhone(cargo);
            }
            else
            {
                // Dialing here waits for the listener registered below instead of happening
                // immediately.
                CallCountController controller = new CallCountController(adapter.context);

                // 回调后拨打电话
                CallCountListener callback = new TruckSelectedCallback(this, cargo);
                controller.setListener(callback);
            }
        }
    }
}

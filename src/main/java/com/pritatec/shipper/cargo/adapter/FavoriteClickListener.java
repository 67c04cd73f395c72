/*
 * Handles the favorite button of a cargo row. Logged-out users are sent to LoginActivity. A cargo
 * already marked as favorited only gets a toast. Otherwise an add-favorite request is sent with
 * the adapter's shared handler, so CargoAdapterHandler shows its reply.
 */
package com.pritatec.shipper.cargo.adapter;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.LoginActivity;

// 收藏按钮点击事件
class FavoriteClickListener implements View.OnClickListener {

    private final CargoInfo cargo;
    final CargoListAdapter adapter;

    FavoriteClickListener(CargoListAdapter adapter, CargoInfo cargo)
    {
        this.adapter = adapter;
        this.cargo = cargo;
    }

    @Override
    public void onClick(View v)
    {
        if (AppState.isLoggedIn())
        {
            // 收藏图标点击事件
            if (cargo.isFavorited())
            {
                ToastUtil.show(adapter.context, "您已经收藏了此货源");
            }
            else
            {
                // 收藏当前的货源
                UserApi userApi = new UserApi(adapter.context, adapter.handler);
                // The favorite state checked above comes from the bound CargoInfo, and this
                // listener does not change it after the request.
                userApi.addFavorite(cargo.getCargoId(), 0);
            }
        }
        else
        {
            // 跳转到登录界面
            Intent loginPage = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(loginPage);
        }
    }
}

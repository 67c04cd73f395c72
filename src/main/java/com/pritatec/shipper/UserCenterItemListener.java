/*
 * Confirm/cancel callback: confirming starts UserInfoActivity from owner.owner, using its activity
 * field as the Intent context, and cancelling does nothing.
 */
package com.pritatec.shipper;

import android.content.Intent;

import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.user.UserInfoActivity;

/**
 * 用户工作区点击回调处理
 * 
 */
class UserCenterItemListener implements ConfirmCallback {

    final DealListClickListener owner;

    UserCenterItemListener(DealListClickListener outer) {
        this.owner = outer;
    }

    @Override
    public void onConfirm() {
    	owner.owner.startActivity(new Intent(owner.owner.activity, UserInfoActivity.class));
    }

    @Override
    public void onCancel() {
    }
}

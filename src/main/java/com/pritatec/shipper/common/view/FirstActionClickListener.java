/*
 * Click listener that asks PhotoUtil to take a photo with the ActionDialog's context, then
 * dismisses that dialog.
 */
package com.pritatec.shipper.common.view;

import android.view.View;

import com.pritatec.shipper.common.util.PhotoUtil;

/**
 * 选择拍照按钮监听事件
 * 
 */
class FirstActionClickListener implements View.OnClickListener
{

    FirstActionClickListener(ActionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView)
    {
        PhotoUtil.takePhoto(dialog.context);
        dialog.dismiss();
    }

    final ActionDialog dialog;
}

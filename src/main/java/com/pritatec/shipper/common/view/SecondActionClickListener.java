/*
 * Click listener that asks PhotoUtil to pick from the album with the ActionDialog's context, then
 * dismisses the dialog.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.view.View;

import com.pritatec.shipper.common.util.PhotoUtil;

/**
 * 相册按钮监听事件
 * 
 */
class SecondActionClickListener implements View.OnClickListener
{
    SecondActionClickListener(ActionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView)
    {
        PhotoUtil.pickFromAlbum((Context)dialog.context);
        dialog.dismiss();
    }

    final ActionDialog dialog;
}

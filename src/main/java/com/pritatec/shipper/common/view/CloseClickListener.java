/*
 * Click listener that only dismisses the ActionDialog it was constructed with and takes no other
 * action.
 */
package com.pritatec.shipper.common.view;

import android.view.View;

/**
 * 取消
 * 
 */
class CloseClickListener implements View.OnClickListener
{
    CloseClickListener(ActionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView)
    {
        dialog.dismiss();
    }

    final ActionDialog dialog;
}

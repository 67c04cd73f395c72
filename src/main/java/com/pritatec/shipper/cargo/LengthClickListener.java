/*
 * Opens a truck-length choice dialog when the length button is tapped. The dialog reports the
 * choice to TruckLengthSelectListener, which writes it back onto this same button.
 */
package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.common.view.LengthChoiceDialog;

// “车辆长度”按钮响应事件
class LengthClickListener implements View.OnClickListener {

    private final Button button;
    final DeliverGoodsFragment fragment;

    LengthClickListener(DeliverGoodsFragment fragment, Button button)
    {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v)
    {
        // 弹出“车辆长度”选择对话框
        LengthChoiceDialog dialog =
                new LengthChoiceDialog(fragment.context, "选择车辆长度", new TruckLengthSelectListener(this, button));
        dialog.show();
    }
}

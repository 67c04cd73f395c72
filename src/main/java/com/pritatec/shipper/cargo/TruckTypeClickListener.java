/*
 * Opens an attribute choice dialog for the "TruckType" attribute when the truck-type button is
 * tapped. TruckTypeSelectListener then writes the chosen type back onto this same button.
 */
package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.truck.dialog.AttributeChoiceDialog;

// “车型选择”按钮响应事件
class TruckTypeClickListener implements View.OnClickListener {

    private final Button button;
    final DeliverGoodsFragment fragment;

    TruckTypeClickListener(DeliverGoodsFragment fragment, Button button)
    {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v)
    {
        // 弹出“车型”选择对话框
        AttributeChoiceDialog dialog = new AttributeChoiceDialog(fragment.context, "", "TruckType", new TruckTypeSelectListener(this, button));
        dialog.show();
    }
}

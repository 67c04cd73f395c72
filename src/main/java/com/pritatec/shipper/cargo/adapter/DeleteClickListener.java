/*
 * Handles the take-down button of a row in MyCargoCreateOrderAdapter by showing a confirm dialog.
 * Only on confirm does DeleteConfirmListener send the request, carrying this cargo and its list
 * position.
 */
package com.pritatec.shipper.cargo.adapter;

import android.view.View;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.DialogUtil;

// 下架按钮点击事件
class DeleteClickListener implements View.OnClickListener {

    private final MyCargoInfo cargo;
    private final int position;
    final MyCargoCreateOrderAdapter parent;

    DeleteClickListener(MyCargoCreateOrderAdapter parent, MyCargoInfo cargo, int position)
    {
        this.parent = parent;
        this.cargo = cargo;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // 弹出确认对话框
        DialogUtil.showConfirmDialog(parent.context, "", "是否确定下架此货源？", new DeleteConfirmListener(this, cargo, position));
    }
}

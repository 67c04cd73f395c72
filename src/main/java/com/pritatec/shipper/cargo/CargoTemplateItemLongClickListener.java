/*
 * Handles a long press on a template row by opening an action sheet whose confirm step deletes
 * that template. It checks that the row maps to a template, reads it at position - 1, and hands
 * its md5 id and the raw row position to CargoDeleteListener. It returns true on every path, so
 * the long press is consumed.
 */
package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.common.view.ActionSheetCallback;
import com.pritatec.shipper.common.view.ActionSheetDialog;

/**
 * 列表项长按事件监听器
 */
class CargoTemplateItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final CargoTemplateActivity activity;

    CargoTemplateItemLongClickListener(CargoTemplateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        // the header row (0) and the footer hold no template
        if (position < 1 || position > activity.templates.size())
        {
            return true;
        }
        // With 4 templates the valid rows are 1 to 4, and row 4 maps to templates[3].
        final CargoTemplateInfo value = activity.templates.get(position - 1);
        // A null entry opens no dialog, but the press is still consumed.
        if (value != null)
        {
            final String cargoMd5Id = value.getMd5Id();
            ActionSheetDialog dialog = new ActionSheetDialog(activity.context);
            // The raw row position is passed on, not the index, because CargoDeleteHandler
            // subtracts 1 itself.
            ActionSheetCallback callback = new CargoDeleteListener(this, cargoMd5Id, position);
            dialog.setCallback(callback);
            dialog.show();
        }

        return true;
    }


}

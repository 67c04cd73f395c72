/*
 * Receives the length picked in the dialog that LengthClickListener opens and shows it on the
 * button. The name becomes the visible text and the code is stored as the button's tag, separate
 * from what the user sees.
 */
package com.pritatec.shipper.cargo;

import android.widget.Button;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.common.view.LengthSelectListener;

// “车辆长度”选择事件监听
class TruckLengthSelectListener implements LengthSelectListener {

    final LengthClickListener parent;
    private final Button button;

    TruckLengthSelectListener(LengthClickListener outer, Button button)
    {
        this.parent = outer;
        this.button = button;
    }

    @Override
    public void onLengthSelected(AttributeInfo value)
    {
        try
        {
            button.setText(value.getName());
            button.setTag(value.getCode());
        }
        catch (Exception ex)
        {
            // Any exception, for example from a null value, is only logged.
            ex.printStackTrace();
        }
    }
}

/*
 * Receives the truck type picked in the dialog that TruckTypeClickListener opens. The type's name
 * becomes the button text and its code becomes the button's tag, so text and code stay together on
 * the button.
 */
package com.pritatec.shipper.cargo;

import android.widget.Button;

import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.truck.dialog.OnAttributeSelectedListener;

// “车型”选择事件监听
class TruckTypeSelectListener implements OnAttributeSelectedListener {

    final TruckTypeClickListener parent;
    private final Button button;

    TruckTypeSelectListener(TruckTypeClickListener outer, Button button)
    {
        this.parent = outer;
        this.button = button;
    }

    @Override
    public void onAttributeSelected(AttributeInfo value)
    {
        try
        {
            button.setText(value.getName());
            button.setTag(value.getCode());
        }
        catch (Exception ex)
        {
            // A null value or any other failure is only logged.
            ex.printStackTrace();
        }
    }
}

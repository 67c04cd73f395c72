/*
 * Bottom-docked dialog with take-photo, pick-photo and cancel buttons, each wired to a listener
 * object that receives this dialog. It keeps the Activity it was built with in context.
 */
package com.pritatec.shipper.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import com.pritatec.shipper.R;

/**
 * 选择图片: take a photo, pick from the album, or close.
 * 
 */
public class ActionDialog extends Dialog
{
    Activity context;

    public ActionDialog(Activity context)
    {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action);
        findViewById(R.id.btn_take_photo).setOnClickListener(new FirstActionClickListener(this));
        findViewById(R.id.btn_pick_photo).setOnClickListener(new SecondActionClickListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new CloseClickListener(this));
        getWindow().setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full screen width and
        // is as tall as its content.
        getWindow().setLayout(-1, -2);
    }
}

/*
 * Builds its two-button layout in code inside the constructor, so it needs no layout file, and
 * docks its window full-width at the bottom of the screen. The owner registers an
 * ActionSheetCallback with setCallback before showing it. A single onClick serves both buttons and
 * tells them apart by comparing the view with deleteButton.
 */
package com.pritatec.shipper.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 底部操作菜单: a sheet at the bottom of the screen with a delete action and a cancel button.
 * Delete closes the sheet and calls the callback; cancel only closes it.
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    private ActionSheetCallback callback;
    private final Button deleteButton;

    public ActionSheetDialog(Context context) {
        super(context);
        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        deleteButton = new Button(context);
        deleteButton.setText("删除");
        deleteButton.setOnClickListener(this);
        Button cancelButton = new Button(context);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(this);
        layout.addView(deleteButton);
        layout.addView(cancelButton);
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setCallback(ActionSheetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes first on either button, so the callback runs after it is dismissed;
        // with no callback set, delete behaves like cancel.
        dismiss();
        if (v == deleteButton && callback != null) {
            callback.onConfirm();
        }
    }
}

/*
 * Untitled message dialog with cancel and confirm buttons, built in one of two modes by its
 * constructors. The first mode takes a ConfirmCallback2 that hears only confirm. The second takes
 * a ChoiceCallback that hears both buttons, plus custom button labels. onClick dismisses the
 * dialog before invoking the callback, and onCreate fills in the message and labels from the
 * constructor fields.
 */
package com.pritatec.shipper.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 确认，取消
 * 
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener
{

    private TextView messageView;
    private Activity activity;
    private String message;
    /**
     * Each constructor sets only one of these two fields; onClick checks both for null to tell the
     * modes apart.
     */
    private ConfirmCallback2 confirmListener;
    private ChoiceCallback choiceListener;
    private String cancelText;
    private String confirmText;

    public ConfirmDialog(Activity activity, String message,
                         ConfirmCallback2 listener)
    {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.confirmListener = listener;
    }

    public ConfirmDialog(Activity activity, String cancelText, String confirmText, String message,
                         ChoiceCallback listener)
    {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.choiceListener = listener;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The dialog is dismissed before the callback runs; if the listener passed in was
            // null, confirm leaves the dialog open.
            case R.id.btn_confirm:
                if (confirmListener != null)
                {
                    dismiss();
                    confirmListener.onConfirm();
                }
                if (choiceListener != null)
                {
                    dismiss();
                    choiceListener.onConfirm();
                }
                break;
            case R.id.btn_cancel:
                // In ConfirmCallback2 mode, cancel only closes the dialog and no callback is told.
                if (confirmListener != null)
                {
                    dismiss();
                }
                if (choiceListener != null)
                {
                    dismiss();
                    choiceListener.onCancel();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        messageView = (TextView)findViewById(R.id.textView);
        messageView.setText(message);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Only cancelText is checked: when it is non-empty, confirmText is applied exactly as
        // given, even if it is null.
        if (!StringUtil.isEmpty(cancelText))
        {
            ((Button)findViewById(R.id.btn_cancel)).setText(cancelText);
            ((Button)findViewById(R.id.btn_confirm)).setText(confirmText);
        }
        else
        {
            ((Button)findViewById(R.id.btn_cancel)).setText("取消");
            ((Button)findViewById(R.id.btn_confirm)).setText("确认");
        }
    }


}

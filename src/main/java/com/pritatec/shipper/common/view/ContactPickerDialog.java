/*
 * Asks the user to confirm an invitation in a title-less DialogFragment. Both buttons go through
 * the same onClick, which always dismisses and tells the ConfirmListener only for the confirm
 * button. Without a listener, confirm just closes the dialog.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritatec.shipper.R;

/**
 * 邀请确认：确认后才发送邀请请求和短信
 * 
 */
public class ContactPickerDialog extends DialogFragment implements View.OnClickListener
{
    private ConfirmListener listener;

    private final Context context;

    /**
     * The framework recreates fragments through this constructor. A recreated dialog has no
     * context and no listener, so its confirm only dismisses.
     */
    public ContactPickerDialog()
    {
        this.context = null;
    }

    public ContactPickerDialog(Context context)
    {
        this.context = context;
    }

    public void setOnConfirmListener(ConfirmListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must be set in onCreate, before the dialog is built. Theme 0 keeps the default
        // theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView)view.findViewById(R.id.textView)).setText(getString(R.string.invite_confirm));
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v)
    {
        // Dismissing first closes the dialog whichever button was pressed, and before the listener
        // runs.
        dismiss();
        if (v.getId() == R.id.btn_confirm && this.listener != null)
        {
            this.listener.onConfirm();
        }
    }
}

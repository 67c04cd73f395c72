/*
 * Shows the payee account, amount and payment label of a transfer before it goes ahead. The values
 * are fixed in the constructor and written into the views in onCreate. Cancel only closes the
 * dialog; confirm closes it and then calls the ClickCallback.
 */
package com.pritatec.shipper.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pritatec.shipper.R;

/**
 * 转账确认: shows payee, amount and way of payment; confirm reports to the callback.
 */
public class TransferConfirmDialog extends Dialog implements View.OnClickListener
{

    private String account;
    private String amount;
    private String payLabel;
    /**
     * Must not be null: confirm calls it with no check.
     */
    private ClickCallback callback;

    public TransferConfirmDialog(Context context, String account, String amount, String payLabel,
                                 ClickCallback callback)
    {
        super(context);
        this.account = account;
        this.amount = amount;
        this.payLabel = payLabel;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        dismiss();
        if (v.getId() == R.id.btn_confirm)
        {
            callback.onClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_transfer_confirm);
        ((TextView) findViewById(R.id.tv_account)).setText(account);
        ((TextView) findViewById(R.id.tv_money)).setText(amount + "元");
        ((TextView) findViewById(R.id.tv_channel)).setText(payLabel);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

}

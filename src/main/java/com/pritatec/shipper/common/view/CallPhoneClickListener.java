/*
 * Opens the phone dialer with the number shown in a ServicePhoneDialog and then closes that
 * dialog. The dialog's phoneShowText and context are read at click time, not when the listener is
 * built.
 */
package com.pritatec.shipper.common.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打客服电话
 * 
 */
class CallPhoneClickListener implements View.OnClickListener
{
    CallPhoneClickListener(ServicePhoneDialog dialog)
    {
        this.dialog = dialog;
    }

    /**
     * Opens the dialer with the number the dialog shows, then closes the dialog.
     */
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.dialog.phoneShowText.getText()));
        // NEW_TASK lets startActivity work even when the dialog's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.dialog.context.startActivity(intent);
        this.dialog.dismiss();
    }

    final ServicePhoneDialog dialog;
}

/*
 * Starts an invite from a contact row. If AppState.checkSimCard passes, a ContactPickerDialog
 * opens, and its confirm hands the row position and this contacts list to InviteConfirmListener.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.adapter.ContactCallback;
import com.pritatec.shipper.common.view.ContactPickerDialog;
import com.pritatec.shipper.frame.config.AppState;

import java.util.List;

class InvitationSelectListener implements ContactCallback {

    final InvitationActivity activity;
    /**
     * The list that position indexes into when the invite is confirmed, so it must still match the
     * rows shown.
     */
    private final List contacts;

    InvitationSelectListener(InvitationActivity activity, List contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void onInvite(int position) {
        if (AppState.checkSimCard(activity.context)) {
            ContactPickerDialog phonePickerDialog = new ContactPickerDialog(activity.context);
            phonePickerDialog.setOnConfirmListener(new InviteConfirmListener(this, contacts, position));
            phonePickerDialog.show(activity.getSupportFragmentManager(), "");
        }
    }
}

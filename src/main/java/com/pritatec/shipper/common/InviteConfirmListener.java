/*
 * Sends the invite for one contact after the picker is confirmed. It looks up the contact by
 * position, then asks UserPresenter to register an invite with its name and phone, with
 * InviteResultHandler receiving the reply.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.model.ContactInfo;
import com.pritatec.shipper.common.view.ConfirmListener;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.List;

class InviteConfirmListener implements ConfirmListener {

    final InvitationSelectListener owner;
    private final List contacts;
    private final int position;

    InviteConfirmListener(InvitationSelectListener owner, List contacts, int position) {
        this.owner = owner;
        this.contacts = contacts;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // position must still be within contacts here, or get throws.
        ContactInfo contactInfo = (ContactInfo) contacts.get(position);
        UserPresenter userPresenter = new UserPresenter(owner.activity.context, new InviteResultHandler(this, contactInfo));
        userPresenter.requestInviteRegister(contactInfo.getName(), contactInfo.getPhone());
    }
}

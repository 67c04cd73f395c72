/*
 * Invites a typed phone number once confirmed. UserPresenter registers the invite with an empty
 * name, and PhoneInviteResultHandler, holding the same number, handles the reply.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.view.ConfirmListener;
import com.pritatec.shipper.user.request.UserPresenter;

class PhoneInviteConfirmListener implements ConfirmListener {

    final InvitationActivity activity;
    private final String phone;

    PhoneInviteConfirmListener(InvitationActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onConfirm() {
        UserPresenter userPresenter = new UserPresenter(activity.context, new PhoneInviteResultHandler(this, phone));
        userPresenter.requestInviteRegister("", phone);
    }
}

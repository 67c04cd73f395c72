/*
 * Filters the invitation contacts as the phone input changes. A non-empty query keeps contacts
 * whose phone contains it; an empty one restores the full list. Either way, the adapter is pointed
 * at the chosen list and refreshed.
 */
package com.pritatec.shipper.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.pritatec.shipper.common.model.ContactInfo;
import com.pritatec.shipper.frame.log.StringUtil;

class InvitationSearchWatcher implements TextWatcher {

    final InvitationActivity activity;

    InvitationSearchWatcher(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // pendingContacts is rebuilt from scratch on each change, so matches never pile up across
        // edits.
        activity.pendingContacts.clear();
        // The query comes from phoneInput, not from s. For example, typing "138" keeps a contact
        // whose phone is "13800001111".
        String search = activity.phoneInput.getText().toString();
        if (!StringUtil.isEmpty(search)) {//搜索
            for (ContactInfo contactInfo : activity.contacts) {
                if (contactInfo.getPhone().contains(search)) {
                    activity.pendingContacts.add(contactInfo);
                }
            }
            activity.adapter.contacts = activity.pendingContacts;
            activity.updateListLayout(activity.pendingContacts);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.contacts = activity.contacts;
            activity.updateListLayout(activity.contacts);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

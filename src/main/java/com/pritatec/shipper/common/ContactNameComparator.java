/*
 * Orders contacts by name using a Collator for Locale.CHINA, so names sort by that locale's
 * collation rules rather than raw char values. compare casts both arguments to ContactInfo.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.model.ContactInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class ContactNameComparator implements Comparator {

    final InvitationActivity activity;

    ContactNameComparator(InvitationActivity activity) {
        this.activity = activity;
    }

    public int compareByName(ContactInfo a, ContactInfo b) {
        Comparator cmp = Collator.getInstance(Locale.CHINA);
        return cmp.compare(a.getName(), b.getName());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByName((ContactInfo) o1, (ContactInfo) o2);
    }
}

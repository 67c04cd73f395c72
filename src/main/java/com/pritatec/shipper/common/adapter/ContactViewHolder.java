package com.pritatec.shipper.common.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the invite button, name and phone views of a contact row.
 */
class ContactViewHolder {
	Button inviteButton;
	TextView nameText;
	TextView phoneText;
}

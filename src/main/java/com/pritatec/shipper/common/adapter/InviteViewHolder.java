package com.pritatec.shipper.common.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the button, name and phone views of an invitation row.
 */
class InviteViewHolder {
	Button inviteButton;
	TextView nameText;
	TextView phoneText;
}

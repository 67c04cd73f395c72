/*
 * Handles a tap on one contact row's invite button. If the contact's phone passes
 * StringUtil.isMobileNumber, the owning adapter's listener gets the row position captured at bind
 * time; otherwise a warning toast says the phone number format is wrong.
 */
package com.pritatec.shipper.common.adapter;

import android.view.View;

import com.pritatec.shipper.common.model.ContactInfo;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

class ContactClickListener implements
		android.view.View.OnClickListener {
	private final ContactInfo contact;
	private final int position;
	final ContactAdapter owner;

	ContactClickListener(ContactAdapter contactAdapter,ContactInfo item, int position) {
		owner = contactAdapter;
		contact = item;
		this.position = position;
	}

	public void onClick(View view) {
		if(StringUtil.isMobileNumber(contact.getPhone())){
			owner.listener.onInvite(position);
		}else{
			ToastUtil.showWarning(owner.context, "手机号码格式不对哦");
		}
	}
}

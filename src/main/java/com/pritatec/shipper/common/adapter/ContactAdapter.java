/*
 * Lists contacts with their name, phone and an invite button, and reports invite taps to a
 * ContactCallback set through setListener. Each bind attaches a fresh ContactClickListener
 * carrying the row's item and position, so a recycled button refers to the row it now shows. Row
 * views come from item_contact_list and are cached in a ContactViewHolder tag. The listener has to
 * be set before any invite button is tapped, because the click handler calls it with no null
 * check.
 */
package com.pritatec.shipper.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.ContactInfo;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
	public List<ContactInfo> contacts;
	/**
	 * Package-private so ContactClickListener can read the context for its toast and call the
	 * listener.
	 */
	Context context;
	ContactCallback listener;
	public ContactAdapter(List<ContactInfo> contacts, Context context) {
		this.contacts = contacts;
		this.context = context;
	}
	public void setListener(ContactCallback cb){
		listener = cb;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_contact_list, null);
			viewHolder = new ContactViewHolder();
			viewHolder.inviteButton = (Button) convertView.findViewById(R.id.btn_invitation);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ContactViewHolder) convertView.getTag();
		}
		try {
			ContactInfo item = contacts.get(position);
			viewHolder.inviteButton.setOnClickListener(new ContactClickListener(this,item,position));
			viewHolder.nameText.setText(item.getName());
			viewHolder.phoneText.setText(item.getPhone());
			// An invited contact gets the "invited" text, a grey background and a non-clickable
			// button. The else branch restores the text, clickability and green background, since
			// a recycled row may still carry the invited state.
			if(item.isInvitated()){
				viewHolder.inviteButton.setText("已邀请");
				viewHolder.inviteButton.setClickable(false);
                viewHolder.inviteButton.setBackgroundResource(R.drawable.btn_gray_light_selector);
			}else{
				viewHolder.inviteButton.setText("邀请");
				viewHolder.inviteButton.setClickable(true);
                viewHolder.inviteButton.setBackgroundResource(R.drawable.btn_green_light_selector);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}

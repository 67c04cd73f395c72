/*
 * Lists sent invitations using the contact row layout with its invite button hidden. The name line
 * shows the invited phone alone when no contact name is stored, or the name and phone joined by a
 * space. The phone line is reused to show the insert time from DateUtil.formatRelativeTime. Rows
 * are inflated only when none is recycled and are cached in an InviteViewHolder tag.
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
import com.pritatec.shipper.common.model.InviteInfo;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.List;

public class InviteAdapter extends BaseAdapter {
	public List<InviteInfo> invites;
	private Context context;
	public InviteAdapter(List<InviteInfo> invites, Context context) {
		this.invites = invites;
		this.context = context;
	}

	@Override
	public int getCount() {
		return invites.size();
	}

	@Override
	public Object getItem(int position) {
		return invites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InviteViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_contact_list, null);
			viewHolder = new InviteViewHolder();
			viewHolder.inviteButton = (Button) convertView.findViewById(R.id.btn_invitation);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (InviteViewHolder) convertView.getTag();
		}
		try {
			InviteInfo item = invites.get(position);
			// Set to GONE on every bind, so the button takes no space and never needs restoring on
			// reuse.
			viewHolder.inviteButton.setVisibility(View.GONE);
			// With name N and phone P the line reads "N P"; with an empty name it reads just "P".
			if(StringUtil.isEmpty(item.getInviteContactName())){
				viewHolder.nameText.setText(item.getInvitePhone());
			}else{
				viewHolder.nameText.setText(item.getInviteContactName()+" "+item.getInvitePhone());
			}
			// This view holds the formatted insert time here, not a phone number.
			viewHolder.phoneText.setText(DateUtil.formatRelativeTime(item.getInsertTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
}

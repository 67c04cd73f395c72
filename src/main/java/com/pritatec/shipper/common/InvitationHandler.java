/*
 * Drives InvitationActivity's load sequence on the handler's thread. Code 25 replaces the
 * activity's invites with the server list, shows the count, adds each invite phone to
 * invitedPhones, marks contacts already loaded and starts a SimContactsLoadTask. Code 100 shows
 * either the empty hint or the name-sorted contacts in a new adapter and closes the progress
 * dialog; 101 refreshes the adapter, and -101 only closes the dialog.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.adapter.ContactAdapter;
import com.pritatec.shipper.common.model.ContactInfo;
import com.pritatec.shipper.common.model.InviteInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;

import java.util.Collections;
import java.util.List;

class InvitationHandler  extends Handler{
	final InvitationActivity activity;
    InvitationHandler(InvitationActivity activity){
    	this.activity = activity;
    }
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {

		case -101:
			ProgressDialogUtil.dismiss();
			break;
		case 25:
			@SuppressWarnings("unchecked")
			List<InviteInfo> msgList = (List<InviteInfo>) msg.obj;
			activity.invites.clear();
			activity.invites.addAll(msgList);
			activity.numberView.setText(msgList.size()+"");
			for(InviteInfo inviteInfo:msgList){
				// invitedPhones is only appended to, so a repeated code 25 adds duplicates, which
				// does not affect contains checks.
				activity.invitedPhones.add(inviteInfo.getInvitePhone());
			}
			if(activity.contacts.size()>0){
				for(ContactInfo info:activity.contacts){
					if(activity.invitedPhones.contains(info.getPhone())){
						info.setInvitated(true);
					}
				}
				activity.adapter.notifyDataSetChanged();
			}
			new SimContactsLoadTask(activity).execute("");
			break;
        case 100:
        	try{
        		if(activity.contacts.size() == 0){
		    	  activity.flagView.setVisibility(View.VISIBLE);
		    	   activity.listView.setVisibility(View.GONE);
		       }else{
		    	   activity.flagView.setVisibility(View.GONE);
		    	   activity.listView.setVisibility(View.VISIBLE);
		    	   ContactNameComparator comparator = new ContactNameComparator(activity);
		    	   Collections.sort(activity.contacts, comparator);
		    	   // Because the adapter is new, inviteContacts must run again to give its rows
		    	   // the invite listener.
		    	   activity.adapter = new ContactAdapter(activity.contacts,activity.context);
		    	   activity.inviteContacts(activity.contacts);
		    	   activity.listView.setAdapter(activity.adapter);
		    	   activity.listView.setTextFilterEnabled(true);
		       }
        	ProgressDialogUtil.dismiss();
        	}catch(Exception e){
        		e.printStackTrace();
        	}
       
        	break;
        case 101: 
        	activity.adapter.notifyDataSetChanged();
        	break;
		}
	}

}

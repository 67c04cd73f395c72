/*
 * Opens InvitedActivity when the invited-count area is tapped, passing the activity's invites
 * serialised to JSON under "json"; with no invites the tap does nothing.
 */
package com.pritatec.shipper.common;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.util.JsonUtil;

class InvitedLaunchListener implements View.OnClickListener{
	final InvitationActivity activity;
	InvitedLaunchListener(InvitationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.invites.size()!=0){
			Intent intent = new Intent(activity.context,InvitedActivity.class);
			intent.putExtra("json", JsonUtil.toJson(activity.invites));
			activity.startActivity(intent);
		}
	}
	
}

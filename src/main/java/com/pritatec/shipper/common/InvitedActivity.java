/*
 * Lists the invites passed as JSON in the "json" extra, as InvitedLaunchListener sends them.
 * onCreate fills the list before initViews, so the adapter is built over the parsed items. A
 * missing or unparsable extra is printed and leaves the list empty. It reuses the
 * activity_car_list layout for its lv_list view.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.InviteAdapter;
import com.pritatec.shipper.common.model.InviteInfo;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.view.CListView;

import java.util.ArrayList;
import java.util.List;

public class InvitedActivity extends BaseActivity implements View.OnClickListener{
	private InviteAdapter adapter;
	private CListView listView;
	private List<InviteInfo> invites;
	private void initViews(){
		listView = (CListView) findViewById(R.id.lv_list);
		adapter = new InviteAdapter(invites, context);
		listView.setAdapter(adapter);
	}
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_list);
		invites = new ArrayList<InviteInfo>();
		try{
			String json = getIntent().getStringExtra("json");
			invites.addAll(JsonUtil.fromJsonList(json, InviteInfo.class));
			
		}catch(Exception e){
			e.printStackTrace();
		}
		initViews();
	}
	 
	 
	@Override
	protected void onDestroy() {
		try{
		    invites.clear();
		    invites = null;
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		}
	}
}

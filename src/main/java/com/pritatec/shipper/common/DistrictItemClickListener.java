/*
 * Handles a tap in ChoiceAreaActivity's district list. It clears every district's selected flag,
 * marks the tapped district, refreshes the list and reports the district through onAreaChosen.
 */
package com.pritatec.shipper.common;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;

class DistrictItemClickListener implements AdapterView.OnItemClickListener {

	final ChoiceAreaActivity activity;
	DistrictItemClickListener(ChoiceAreaActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
    	// Subtracts one for the list's header row, as in the province and city lists.
    	AreaInfo p = activity.districts.get(position - 1);
    	for(AreaInfo o : activity.districts){
    		o.setSelected(false);
    	}
    	p.setSelected(true);
    	activity.districtAdapter.notifyDataSetChanged();
    	activity.onAreaChosen(p);
		
	}

}

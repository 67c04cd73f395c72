/*
 * Handles a tap in ChoiceAreaActivity's city list. It leaves only the tapped city flagged as
 * selected. A city whose code equals its parent code is reported at once through onAreaChosen. Any
 * other city has its districts loaded from areaProvider. Both branches clear the district list
 * first, so districts from an earlier city never remain.
 */
package com.pritatec.shipper.common;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.log.StringUtil;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final ChoiceAreaActivity activity;
	CityItemClickListener(ChoiceAreaActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
    	// The position - 1 offset matches the header row used by the province list.
    	AreaInfo p = activity.cities.get(position - 1);
    	for(AreaInfo o : activity.cities){
    		o.setSelected(false);
    	}
    	p.setSelected(true);
    	activity.cityAdapter.notifyDataSetChanged();
    	// When code and parentCode are equal, no district level is listed and the city itself is
    	// the result.
    	if (StringUtil.isSame(p.getCode(), p.getParentCode())) {
    		activity.onAreaChosen(p);
    		activity.districts.clear();
        	activity.districtAdapter.notifyDataSetChanged();
		}else {
			activity.districts.clear();
        	activity.districts.addAll(activity.areaProvider.listChildren(p.getCode()));
        	activity.districtAdapter.notifyDataSetChanged();
		}
		
	}

}

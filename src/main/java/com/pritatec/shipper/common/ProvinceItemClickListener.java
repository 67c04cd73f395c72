/*
 * Handles a tap in ChoiceAreaActivity's province list. It leaves only the tapped province flagged
 * as selected. A province whose code is the text "null" is chosen at once and empties both lower
 * lists. Any other province fills the city list with its children from areaProvider and empties
 * the district list.
 */
package com.pritatec.shipper.common;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.frame.log.StringUtil;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final ChoiceAreaActivity activity;
	ProvinceItemClickListener(ChoiceAreaActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list has a header row, so positions start at 1
    	AreaInfo p = activity.provinces.get(position - 1);
    	for(AreaInfo o : activity.provinces){
    		o.setSelected(false);
    	}
    	p.setSelected(true);
    	activity.provinceAdapter.notifyDataSetChanged();
    	// This compares against the four-letter string "null", not against a null reference.
    	if (StringUtil.isSame(p.getCode(), "null")) {
    		activity.onAreaChosen(p);
    		activity.cities.clear();
        	activity.cityAdapter.notifyDataSetChanged();
        	activity.districts.clear();
        	activity.districtAdapter.notifyDataSetChanged();
		}else {
			// Districts are cleared as well, because they belonged to the previously selected
			// city.
			activity.cities.clear();
        	activity.cities.addAll(activity.areaProvider.listChildren(p.getCode()));
        	activity.cityAdapter.notifyDataSetChanged();
        	activity.districts.clear();
        	activity.districtAdapter.notifyDataSetChanged();
		}
    	
	}

}

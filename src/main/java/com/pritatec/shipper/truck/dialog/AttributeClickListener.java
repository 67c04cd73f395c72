/*
 * Passes the tapped grid attribute to the dialog's listener, then closes the dialog.
 */
package com.pritatec.shipper.truck.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AttributeInfo;

class AttributeClickListener implements AdapterView.OnItemClickListener {

	final AttributeChoiceDialog dialog;
	
	AttributeClickListener(AttributeChoiceDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A bad position or a null listener is only printed, and the dialog still closes.
		try {
			AttributeInfo attribute = dialog.attributes.get(position);   
			dialog.listener.onAttributeSelected(attribute);
		} catch (Exception e) {
			e.printStackTrace();
		}
            
        dialog.dismiss();
	}

}

/*
 * Makes the tapped popup attribute the only selected one, refreshes the grid, reports the choice,
 * then closes the popup.
 */
package com.pritatec.shipper.cargo.picker;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AttributeInfo;

/**
 * Grid view item click listener
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {
	final AttributePopupWindow popup;

	PopupItemClickListener(AttributePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// Clearing every flag first keeps at most one attribute selected.
			for (AttributeInfo attribute: popup.attributes)
				attribute.setSelected(false);
			popup.attributes.get(position).setSelected(true);
			
			popup.adapter.notifyDataSetChanged();  //刷新视图
			popup.callback.onAttributeChosen(popup.attributes.get(position)); 
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even if the selection step threw, so the popup closes in every case.
		popup.callback.onPopupDismiss();
		popup.dismiss();
	}
}

/*
 * Handles a tap on an AttributeGridDialog cell by passing that attribute to the dialog's listener,
 * then closing the dialog.
 */
package com.pritatec.shipper.cargo.picker;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AttributeInfo;

/**
 * Grid view item click listener
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final AttributeGridDialog dialog;

	GridItemClickListener(AttributeGridDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A failure in the lookup or in the listener is only printed, and the dialog still closes.
		try {
			AttributeInfo attribute = dialog.attributes.get(position);
			dialog.listener.onAttributeSelected(attribute);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 销毁弹出框
		dialog.dismiss();
	}
}

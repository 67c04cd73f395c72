/*
 * Passes the tapped vehicle-length entry to the dialog's listener and then dismisses the dialog.
 */
package com.pritatec.shipper.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AttributeInfo;

class LengthItemClickListener implements AdapterView.OnItemClickListener {

	final LengthChoiceDialog owner;

	LengthItemClickListener(LengthChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any exception, such as a null listener, is printed and swallowed, so dismiss is still
		// reached.
		try {
			AttributeInfo value = owner.lengths.get(position);
			owner.listener.onLengthSelected(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		owner.dismiss();
	}
}

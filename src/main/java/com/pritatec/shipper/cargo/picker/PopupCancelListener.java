/*
 * Closes its AttributePopupWindow when the popup's root view is tapped, going through the
 * overridden dismiss.
 */
package com.pritatec.shipper.cargo.picker;

import android.view.View;

/**
 * Popup root view click listener
 */
class PopupCancelListener implements View.OnClickListener {
	final AttributePopupWindow popup;

	PopupCancelListener(AttributePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}

/*
 * Action-sheet callback bound to one long-pressed row. On confirm it removes the cargo at the
 * stored position minus one, because that position still counts the header row.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.common.view.ActionSheetCallback;

class MyCargoListItemActionListener implements ActionSheetCallback {
	final MyCargoListItemLongClickListener owner;
	private final int position;
	
	MyCargoListItemActionListener(MyCargoListItemLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		this.owner.activity.removeItem(this.position - 1);
	}
}

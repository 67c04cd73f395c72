/*
 * Runs when the delete action sheet is confirmed. It sends deleteCargoTemplate with the template's
 * md5Id and gives DeleteHandler the long-clicked list position, so the row can be dropped on
 * success.
 */
package com.pritatec.shipper.cargo.picker;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.ActionSheetCallback;

class DeleteConfirmListener implements ActionSheetCallback {
	final CargoTemplateLongClickListener outer;
	private final String md5Id;
	private final int position;

	DeleteConfirmListener(CargoTemplateLongClickListener itemLongClickListener,
			String md5Id, int position) {
		outer = itemLongClickListener;
		this.md5Id = md5Id;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		new CargoRequest(this.outer.outer.context, new DeleteHandler(this, position))
				.deleteCargoTemplate(this.md5Id);
	}
}

/*
 * On a long press, shows an ActionSheetDialog for the pressed cargo. Its callback,
 * DeleteCargoConfirmListener, receives the cargo id and the raw list position.
 */
package com.pritatec.shipper.order;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.view.ActionSheetDialog;

class CreateOrderItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final CreateOrderActivity activity;

	CreateOrderItemLongClickListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View childView,
			int childIndex, long id) {
		// Positions outside 1..size map to no cargo entry, and returning false leaves the press
		// unconsumed. Any in-range press is consumed, even when the entry is null.
		if (childIndex < 1 || childIndex > activity.cargoList.size()) {
			return false;
		}
		MyCargoInfo cargoInfo = activity.cargoList.get(childIndex-1);
		
		if (cargoInfo != null) {
			int cargoId = cargoInfo.getCargoId();
			// 长按弹出是否删除
			ActionSheetDialog sheetDialog = new ActionSheetDialog(activity.context);
			sheetDialog.setCallback(new DeleteCargoConfirmListener(this, cargoId,childIndex));
			sheetDialog.show();
		}
		
		return true;
	}

}

/*
 * Reports the tapped row's truck to the order status dialog's listener, then closes the dialog.
 */
package com.pritatec.shipper.truck.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.truck.model.TruckInfo;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final OrderStatusDialog dialog;

	ItemClickListener(OrderStatusDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// A null listener returns before dismiss, which leaves the dialog open; otherwise row
			// position 1 maps to trucks index 0.
			if (dialog.listener == null)
				return;
			dialog.listener.onTruckSelected((TruckInfo) dialog.trucks
					.get(position - 1));
		} catch (Exception e) {
			e.printStackTrace();
		}

		dialog.dismiss();
	}

}

/*
 * Callback that receives the truck tapped in the order status dialog.
 */
package com.pritatec.shipper.truck.dialog;

import com.pritatec.shipper.truck.model.TruckInfo;

public interface OnTruckSelectedListener {
	public void onTruckSelected(TruckInfo truck);
}

/*
 * Callback through which the template adapter reports an action-button click, with the row
 * position.
 */
package com.pritatec.shipper.cargo.adapter;

public interface CargoTemplateItemListener {

	public void onTemplateItemClick(int pos);
}

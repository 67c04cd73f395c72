/*
 * Receives the row position once a delete is confirmed in MyCargoAdapter.
 */
package com.pritatec.shipper.cargo.adapter;

public interface MyCargoItemListener {

    void onItemAction(int pos);
}

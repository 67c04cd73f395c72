/*
 * Set on a TruckListAdapter by its owner. onAdded is invoked after an add request returns code 8.
 */
package com.pritatec.shipper.truck.adapter;

public interface TruckAddListener {
    void onAdded();
}

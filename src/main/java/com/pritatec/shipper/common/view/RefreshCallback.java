/*
 * Single-method callback with a no-argument onComplete hook.
 */
package com.pritatec.shipper.common.view;

public interface RefreshCallback {
    public void onComplete();
}

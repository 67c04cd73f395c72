/*
 * Single-method callback interface whose onCancel takes no arguments and returns nothing.
 */
package com.pritatec.shipper.common.view;

public interface CancelCallback {
    public void onCancel();
}

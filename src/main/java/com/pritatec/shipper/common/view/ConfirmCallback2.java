/*
 * One-outcome callback used by ConfirmDialog's first constructor; cancel there only dismisses.
 */
package com.pritatec.shipper.common.view;

public interface ConfirmCallback2 {
    public void onConfirm();
}

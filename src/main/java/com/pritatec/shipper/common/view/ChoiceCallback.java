/*
 * Two-outcome callback; ConfirmDialog dismisses itself, then calls onConfirm or onCancel.
 */
package com.pritatec.shipper.common.view;

public interface ChoiceCallback {
    public void onConfirm();
    public void onCancel();
}

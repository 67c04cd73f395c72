package com.pritatec.shipper.common.view;

/**
 * The two buttons of a DialogUtil confirm dialog.
 */
public interface ConfirmCallback {
    public void onConfirm();

    public void onCancel();
}

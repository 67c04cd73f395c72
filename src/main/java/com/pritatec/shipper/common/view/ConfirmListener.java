package com.pritatec.shipper.common.view;

/**
 * Called when the user confirms a ContactPickerDialog.
 */
public interface ConfirmListener {
    public void onConfirm();
}

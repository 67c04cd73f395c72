package com.pritatec.shipper.common.view;

/**
 * Called with onConfirm when the user confirms a ContactPickerDialog.
 */
public interface ConfirmListener extends ConfirmCallback2 {
}

package com.pritatec.shipper.common.view;

/**
 * The two buttons of a DialogUtil confirm dialog: onConfirm and onCancel, as ChoiceCallback has
 * them for ConfirmDialog.
 */
public interface ConfirmCallback extends ChoiceCallback {
}

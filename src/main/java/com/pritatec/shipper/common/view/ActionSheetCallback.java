package com.pritatec.shipper.common.view;

/**
 * The action of an ActionSheetDialog: onConfirm is called when the user picks it.
 */
public interface ActionSheetCallback extends ConfirmCallback2 {
}

package com.pritatec.shipper.common.view;

/**
 * The action of an ActionSheetDialog, called when the user picks it.
 */
public interface ActionSheetCallback {
    public void onConfirm();
}

/*
 * Called without arguments once a confirm button is pressed, as TransferConfirmDialog does.
 */
package com.pritatec.shipper.common.view;

/**
 * A confirmed click with no arguments.
 */
public interface ClickCallback {
    public void onClick();
}

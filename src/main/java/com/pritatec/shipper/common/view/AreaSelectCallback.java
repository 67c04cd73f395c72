/*
 * Receives the picked areas as JSON text when the area picker closes with a selection.
 */
package com.pritatec.shipper.common.view;

public interface AreaSelectCallback {
    void onAreaSelected(String areaCode);
}

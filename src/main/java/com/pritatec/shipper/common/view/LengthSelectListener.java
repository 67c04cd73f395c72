/*
 * Receives the vehicle-length entry the user tapped in LengthChoiceDialog.
 */
package com.pritatec.shipper.common.view;

import com.pritatec.shipper.common.model.AttributeInfo;

public interface LengthSelectListener {
    void onLengthSelected(AttributeInfo value);
}

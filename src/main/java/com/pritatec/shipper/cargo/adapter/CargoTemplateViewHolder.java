/*
 * Caches the views of one template row: the route, length, weight and type texts, plus the edit,
 * order, delete and resend buttons.
 */
package com.pritatec.shipper.cargo.adapter;

import android.widget.Button;
import android.widget.TextView;

class CargoTemplateViewHolder {
    TextView fromView;
    TextView toView;
    TextView lengthView;
    TextView weightView;
    TextView cargoTypeView;
    TextView truckTypeView;

    Button editButton;
    Button orderButton;
    Button deleteButton;
    Button resendButton;
}

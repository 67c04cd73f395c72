/*
 * Holds a template row's child views, looked up once at inflation and kept in the row's tag for
 * reuse.
 */
package com.pritatec.shipper.cargo.adapter;

import android.widget.Button;
import android.widget.TextView;

class CargoTemplateViewHolder2 {

    TextView fromText;
    TextView toText;
    TextView cargoTypeText;
    TextView weightText;
    TextView timeText;
    Button actionButton;
}

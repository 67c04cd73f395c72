/*
 * Holds a MyCargoAdapter row's child views, found once at inflation and stored in the row's tag so
 * recycled rows skip findViewById.
 */
package com.pritatec.shipper.cargo.adapter;

import android.widget.Button;
import android.widget.TextView;

class MyCargoViewHolder {

    TextView fromText;
    TextView toText;
    TextView cargoTypeText;
    TextView weightText;
    TextView timeText;
    TextView statusText;
    Button resendButton;
    Button deleteButton;
    Button offShelfButton;
}

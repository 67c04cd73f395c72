/*
 * Caches the views of one TruckAdapter row, including the status label and validation badge, so a
 * recycled row is rebound without repeated view lookups.
 */
package com.pritatec.shipper.truck.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TruckViewHolder {
    TextView type;
    TextView code;
    ImageView picture;

    final TruckAdapter adapter;

    TextView status;

    ImageView validationPicture;

    TruckViewHolder(TruckAdapter adapter) {
        this.adapter = adapter;
    }
}

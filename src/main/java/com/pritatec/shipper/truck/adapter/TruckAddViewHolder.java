/*
 * Caches the views of one familiar-truck row so TruckListAdapter can rebind a recycled row without
 * looking the views up again.
 */
package com.pritatec.shipper.truck.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class TruckAddViewHolder {
    TextView type;
    TextView code;
    ImageView picture;
    Button addButton;

    final TruckListAdapter adapter;

    TruckAddViewHolder(TruckListAdapter adapter) {
        this.adapter = adapter;
    }
}

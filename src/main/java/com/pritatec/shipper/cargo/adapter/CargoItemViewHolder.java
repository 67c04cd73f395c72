/*
 * Caches the views of one cargo list row. CargoListAdapter looks them up once when it inflates the
 * row, then reuses the holder through the view's tag.
 */
package com.pritatec.shipper.cargo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CargoItemViewHolder {
    TextView fromText;
    TextView toText;
    TextView lengthText;
    TextView weightText;
    TextView cargoTypeText;
    TextView truckTypeText;
    TextView timeText;
    TextView descriptionText;

    LinearLayout collectLayout;
    LinearLayout callLayout;
    ImageView favoriteIcon;
    TextView collectStatusText;
}

/*
 * Caches the from and to text views of one route row for RouteAdapter.
 */
package com.pritatec.shipper.route.adapter;

import android.widget.TextView;

class ViewHolder {
    TextView fromText;
    TextView toText;
}

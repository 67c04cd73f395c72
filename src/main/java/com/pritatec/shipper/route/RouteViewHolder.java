/*
 * Holds the from and to text views and the icon of one route row, together with the fragment that
 * owns it.
 */
package com.pritatec.shipper.route;

import android.widget.ImageView;
import android.widget.TextView;

class RouteViewHolder {
    TextView from;
    TextView to;
    ImageView icon;

    final RouteListFragment owner;

    RouteViewHolder(RouteListFragment parent) {
        owner = parent;
    }
}

/*
 * Holds the address and time views of one UserTrackAdapter row, along with the adapter that
 * created it.
 */
package com.pritatec.shipper.truck.adapter;

import android.widget.TextView;

/**
 * 用户车辆轨迹
 * */
class UserTrackViewHolder {

    TextView address;
    TextView time;

    final UserTrackAdapter adapter;

    UserTrackViewHolder(UserTrackAdapter adapter) {
        this.adapter = adapter;
    }
}

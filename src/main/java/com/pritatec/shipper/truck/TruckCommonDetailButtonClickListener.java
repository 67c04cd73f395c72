/*
 * Handles the detail screen's follow button. A logged-out user is sent to LoginActivity; otherwise
 * an add-familiar request for the activity's truckId is sent, and its result goes to a
 * FollowTruckHandler given this listener and the clicked button.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.truck.request.TruckRequest;
import com.pritatec.shipper.user.LoginActivity;

class TruckCommonDetailButtonClickListener implements View.OnClickListener {

    final TruckCommonDetailActivity activity;
    private final Button button;

    TruckCommonDetailButtonClickListener(TruckCommonDetailActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (!AppState.isLoggedIn()) {
            activity.startActivity(new Intent(activity.context, LoginActivity.class));
        } else {
            new TruckRequest(activity.context, new FollowTruckHandler(this, button))
                    .addFamiliarTruck(activity.truckId);
        }
    }
}

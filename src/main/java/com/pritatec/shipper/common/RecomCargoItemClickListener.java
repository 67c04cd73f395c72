/*
 * Opens a recommended cargo's details from its list row, passing its id as a string in the
 * "CargoId" extra. Users who are not logged in are sent to the login screen instead.
 */
package com.pritatec.shipper.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.CargoDetailsActivity;
import com.pritatec.shipper.common.model.RecomCargoInfo;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.LoginActivity;

class RecomCargoItemClickListener implements AdapterView.OnItemClickListener {

    final RecomCargoActivity activity;

    RecomCargoItemClickListener(RecomCargoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AppState.isLoggedIn()) {
            // Rows are one ahead of cargoList, so tapping position 1 opens cargoList.get(0).
            RecomCargoInfo cargoInfo = activity.cargoList.get(position - 1);
            String cargoId = cargoInfo.getCargoId() + "";
            Intent intent = new Intent(activity.context, CargoDetailsActivity.class);
            intent.putExtra("CargoId", cargoId);
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity.context, LoginActivity.class));
        }
    }
}

/*
 * Opens the tapped truck's TruckCommonDetailActivity with request code 888 when the user is logged
 * in; otherwise it opens LoginActivity without waiting for a result.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.LoginActivity;

class SearchTruckItemClickListener implements AdapterView.OnItemClickListener {

    final SearchTruckFragment fragment;

    SearchTruckItemClickListener(SearchTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (AppState.isLoggedIn()) {
                Intent intent = new Intent(fragment.context, TruckCommonDetailActivity.class);
                // List positions are one ahead of truckList indexes, so position 1 opens index 0;
                // a position out of range throws and is only printed below.
                intent.putExtra("id", fragment.truckList.get(position - 1).getTruckId());
                fragment.startActivityForResult(intent, 888);
            } else {
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

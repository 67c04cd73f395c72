/*
 * Opens the detail screen for a tapped cargo row when the user is logged in, passing the cargo id
 * as the "CargoId" extra. Otherwise it opens the login screen instead.
 */
package com.pritatec.shipper.cargo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.LoginActivity;

class CargoFragmentItemClickListener implements AdapterView.OnItemClickListener {
	final CargoFragment fragment;
	
	CargoFragmentItemClickListener(CargoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the header row (0) and the footer hold no cargo
		if (position < 1 || position > fragment.cargoItems.size()) {
			return;
		}
		if (AppState.isLoggedIn()) {
			// Appending the id to an empty string passes it in its string form whatever its type,
			// for example 42 becomes "42".
			String cargoId = "";

			// Position 1 maps to cargoItems index 0, which is the first row after the header.
			cargoId += ((CargoInfo) this.fragment.cargoItems.get(position - 1)).getCargoId();
			Intent intent = new Intent(fragment.getActivity(), CargoDetailsActivity.class);
			intent.putExtra("CargoId", cargoId);

			fragment.startActivity(intent);
		} else {
			fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
		}
	}
}

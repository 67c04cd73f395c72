/*
 * Switches AddFamTruckActivity between plate entry and mobile entry. The checked radio shows its
 * own input, hides the other one, moves focus to its input and sets mode to 0 for plate or 1 for
 * mobile. Any other id changes nothing.
 */
package com.pritatec.shipper.truck;

import android.view.View;
import android.widget.RadioGroup;

import com.pritatec.shipper.R;

class RadioModeListener implements RadioGroup.OnCheckedChangeListener {
	final AddFamTruckActivity activity;

	RadioModeListener(AddFamTruckActivity a) {
		activity = a;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		switch (checkId) {
		case R.id.radio_plate:
			activity.plateLayout.setVisibility(View.VISIBLE);
			activity.mobileInput.setVisibility(View.GONE);
			activity.plateInput.requestFocus();
			activity.mode = 0;
			break;
		case R.id.radio_mobile:
			activity.plateLayout.setVisibility(View.GONE);
			activity.mobileInput.setVisibility(View.VISIBLE);
			activity.mobileInput.requestFocus();
			activity.mode = 1;
			break;
		default:
			break;
		}
	}

}

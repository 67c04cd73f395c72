/*
 * Opens MyCargoDetailActivity for a tapped row, passing the cargo as JSON in the "json" extra.
 * Request code 500 routes the result back to this list activity.
 */
package com.pritatec.shipper.cargo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.util.JsonUtil;

class MyCargoListItemClickListener implements AdapterView.OnItemClickListener {
	final MyCargoListActivity activity;

	MyCargoListItemClickListener(MyCargoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Intent intent = new Intent(activity.context, MyCargoDetailActivity.class);
			// position - 1 skips the header row. An index outside cargoList throws, and the
			// exception is only printed.
			intent.putExtra("json", JsonUtil.toJson(activity.cargoList.get(position - 1)));
			activity.startActivityForResult(intent, 500);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}

package com.pritatec.shipper.cargo;

import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.R;

// “删除”响应事件: removes the row and numbers the remaining rows again
class DeleteRowListener implements View.OnClickListener {
	final DeliverGoodsFragment fragment;
	private final View row;

	DeleteRowListener(DeliverGoodsFragment fragment, View row) {
		this.fragment = fragment;
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		fragment.cargoLayout.removeView(row);
		for (int i = 0; i < fragment.cargoLayout.getChildCount(); i++) {
			((TextView) fragment.cargoLayout.getChildAt(i).findViewById(R.id.tv_number))
					.setText((i + 1) + "");
		}
	}
}

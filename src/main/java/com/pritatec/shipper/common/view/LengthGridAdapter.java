/*
 * Supplies the length dialog's grid cells by reading the dialog's lengths list and showing each
 * entry's name in an inflated item view. A recycled cell reuses the ViewHolder stored in its tag
 * instead of calling findViewById again.
 */
package com.pritatec.shipper.common.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;

// 车长选择GridView适配器
class LengthGridAdapter extends BaseAdapter {

	final LengthChoiceDialog dialog;
	/**
	 * Reset at the start of each getView call, so it only holds the holder of the cell being
	 * bound.
	 */
	ViewHolder holder = null;
	LayoutInflater inflater;

	public LengthGridAdapter(LengthChoiceDialog dialog) {
		super();
		this.dialog = dialog;
		inflater = LayoutInflater.from(dialog.context);
	}

	@Override
	public int getCount() {
		return dialog.lengths.size();
	}

	@Override
	public Object getItem(int position) {
		return dialog.lengths.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, because the list has no other stable key.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		// A new cell is inflated with no parent and tagged with its holder; a recycled cell gets
		// its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.view_screeing_gridview_item, null);
			holder = new ViewHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			holder.text.setText(dialog.lengths.get(position).getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}

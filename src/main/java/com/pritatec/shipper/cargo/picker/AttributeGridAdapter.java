/*
 * Supplies the cells of AttributeGridDialog's grid. It reads the dialog's attributes list on every
 * call, so the grid shows whatever the list holds at that moment. Each cell shows one attribute's
 * name and reuses recycled views through a ViewHolder kept as the view tag.
 */
package com.pritatec.shipper.cargo.picker;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AttributeInfo;

/**
 * GridView data and view adapter
 */
class AttributeGridAdapter extends BaseAdapter {
	final AttributeGridDialog dialog;
	LayoutInflater inflater;
	ViewHolder holder = null;

	public AttributeGridAdapter(AttributeGridDialog dialog) {
		super();
		this.dialog = dialog;

		// The inflater comes from the dialog's context, so the dialog must have that field set
		// before this adapter is built.
		inflater = LayoutInflater.from(dialog.context);
	}

	@Override
	public int getCount() {
		return dialog.attributes.size();
	}

	@Override
	public Object getItem(int position) {
		return dialog.attributes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable if the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// holder is a shared field, so it is reset to keep a holder from an earlier call from
		// leaking in.
		holder = null;

		if (null == convertView) {
			// Inflating with a null parent skips parent layout params, hence the lint suppression.
			convertView = inflater.inflate(R.layout.view_screeing_gridview_item, null);

			holder = new ViewHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// An exception, such as an out-of-range position, is only printed, and a recycled cell
		// keeps its old text.
		try {
			holder.textView.setText(dialog.attributes.get(position).getName());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}

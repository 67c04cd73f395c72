/*
 * Grid adapter for CargoTypeDialog that shows the name of each AttributeInfo in the dialog's
 * attributes list. It reads that list live, so the count reflects what loadAttributes has added by
 * the time the grid asks. Cells are recycled through an AttributeViewHolder kept as the view tag.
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

class AttributeAdapter extends BaseAdapter {
	AttributeViewHolder holder = null;
	final CargoTypeDialog dialogRef;
	LayoutInflater inflater;

	public AttributeAdapter(CargoTypeDialog dialogRef) {
		super();
		this.dialogRef = dialogRef;
		this.inflater = LayoutInflater.from(this.dialogRef.context);
	}

	@Override
	public int getCount() {
		return dialogRef.attributes.size();
	}

	@Override
	public Object getItem(int position) {
		return dialogRef.attributes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// holder is a field that is overwritten on every call, so it only serves the current cell.
		this.holder = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.view_screeing_gridview_item, null);
			holder = new AttributeViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (AttributeViewHolder) convertView.getTag();
		}
		// A binding failure is printed, and the cell is returned with the text it already held; a
		// recycled cell keeps its previous item's label.
		try {
			AttributeInfo attribute = this.dialogRef.attributes.get(position);
			holder.label.setText(attribute.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}

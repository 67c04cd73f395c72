/*
 * Grid adapter for AttributePopupWindow that shows the name of each AttributeInfo in that window's
 * attributes list, with a check icon on selected entries. Cells are recycled through a
 * CargoTypeViewHolder kept in the view tag.
 */
package com.pritatec.shipper.cargo.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AttributeInfo;

class CargoTypeAdapter extends BaseAdapter {
	CargoTypeViewHolder holder = null;
	final AttributePopupWindow dialogRef;
	LayoutInflater inflater;

	public CargoTypeAdapter(AttributePopupWindow dialogRef) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.holder = null;
		// A new cell is inflated and its views are looked up once; recycled cells reuse the stored
		// holder.
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.view_screeing_gridview_item, null);
			holder = new CargoTypeViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.text);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_selected);
			convertView.setTag(holder);
		} else {
			holder = (CargoTypeViewHolder) convertView.getTag();
		}
		try {
			AttributeInfo attribute = this.dialogRef.attributes.get(position);
			holder.label.setText(attribute.getName());
			// Both branches set the icon because a recycled cell may still show the previous
			// item's selected state.
			if (attribute.isSelected()) {
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}

/*
 * Binds a list of attributes to rows that show only each attribute's name, reusing the
 * item_order_status row layout. getView inflates a row only when none is recycled, caches its text
 * view in an AttributeViewHolder tag, and on reuse only rebinds the text. getItemId returns the
 * position, so ids follow list order and not the attributes themselves.
 */
package com.pritatec.shipper.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AttributeInfo;

import java.util.List;

public class AttributeAdapter extends BaseAdapter {
	public List<AttributeInfo> attributes;
	private Context context;

	public AttributeAdapter(List<AttributeInfo> attributes, Context context) {
		this.attributes = attributes;
		this.context = context;
	}

	@Override
	public int getCount() {
		return attributes.size();
	}

	@Override
	public Object getItem(int position) {
		return attributes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttributeViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_status, null);
			viewHolder = new AttributeViewHolder();
			viewHolder.valueText = (TextView) convertView.findViewById(R.id.tv_value);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AttributeViewHolder) convertView.getTag();
		}
		// A failure while binding, such as a position past the list end or a null item, is
		// printed, and the row is returned with its previous text.
		try {
			AttributeInfo item = attributes.get(position);
			viewHolder.valueText.setText(item.getName());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
}

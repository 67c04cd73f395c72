/*
 * Renders a list of areas as rows that show each area's name. The selected area's row gets the
 * flat colour #f0f0f0 and every other row gets the common selector drawable. getView inflates the
 * row layout only when no view is recycled and caches its text and arrow views in an
 * AreaChoiceViewHolder stored as the view's tag. The areas list is public and is read on every
 * call, so a caller that changes it needs notifyDataSetChanged for the rows to redraw.
 */
package com.pritatec.shipper.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AreaInfo;

import java.util.List;

public class AreaChoiceAdapter extends BaseAdapter {
	public List<AreaInfo> areas;
	private Context context;
	private boolean showArrow;

	public AreaChoiceAdapter(List<AreaInfo> areas, Context context,
			boolean showArrow) {
		this.areas = areas;
		this.context = context;
		this.showArrow = showArrow;
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaChoiceViewHolder viewHolder;

		// Reuse path: a recycled row already carries its holder in the tag, so the child lookups
		// run only on first inflation.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_choice_area, null);
			viewHolder = new AreaChoiceViewHolder();
			viewHolder.valueText = (TextView) convertView.findViewById(R.id.tv_value);
			viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AreaChoiceViewHolder) convertView.getTag();
		}
		try {
			AreaInfo item = areas.get(position);
			viewHolder.valueText.setText(item.getName());
			// The arrow is hidden on every row; INVISIBLE rather than GONE keeps its space
			// reserved, so the text lines up the same way in each row.
			viewHolder.arrowView.setVisibility(View.INVISIBLE);

			// Both branches set a background, so a recycled row that showed a selected area loses
			// the highlight when it is bound to an unselected one.
			if(item.isSelected()){
				convertView.setBackgroundColor(Color.parseColor("#f0f0f0"));
			}else{
				convertView.setBackgroundResource(R.drawable.item_common_selector);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
}

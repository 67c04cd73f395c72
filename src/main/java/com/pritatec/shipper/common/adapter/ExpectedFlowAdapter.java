/*
 * Lists areas by name, each with a delete icon whose taps reach an ExpectedFlowCallback as the row
 * position. The adapter removes nothing itself; the callback receives only the index. Row views
 * are inflated only when none is recycled and are cached in an ExpectedFlowViewHolder tag.
 */
package com.pritatec.shipper.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AreaInfo;

import java.util.List;

public class ExpectedFlowAdapter extends BaseAdapter {
	public List<AreaInfo> items;
	/**
	 * Package-private so ExpectedFlowClickListener can call it; it has to be set before a delete
	 * icon is tapped.
	 */
	ExpectedFlowCallback listener;
	private Context context;

	public ExpectedFlowAdapter(Context context, List<AreaInfo> items) {
		this.items = items;
		this.context = context;
	}
	public void setListener(ExpectedFlowCallback cb){
		listener = cb;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpectedFlowViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_expected_flow, null);
			viewHolder = new ExpectedFlowViewHolder();
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExpectedFlowViewHolder) convertView.getTag();
		}
		try {
			AreaInfo item = items.get(position);
			viewHolder.nameText.setText(item.getName());
			// A new listener per bind keeps the captured position matched to the row a recycled
			// view now shows. The position is fixed at bind time, so if the list changes without a
			// redraw, the callback can receive an outdated index.
			viewHolder.deleteButton.setOnClickListener(new ExpectedFlowClickListener(this,position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}

/*
 * Shows areas in a grid, one name per cell, and lets a shared placeholder AreaInfo fill cells that
 * should look empty. The placeholder is a single static instance compared by identity, so only
 * that exact object renders as a blank cell; any other AreaInfo shows its name. Through
 * ItemHolder, setItems swaps the list and redraws, and getSelected always returns the placeholder.
 */
package com.pritatec.shipper.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.view.ItemHolder;

import java.util.ArrayList;
import java.util.List;

public class AreaGridAdapter extends BaseAdapter implements ItemHolder {
	private List<AreaInfo> areas = new ArrayList<AreaInfo>();
	private Context context;
	/**
	 * Static, so every adapter instance shares this one placeholder object.
	 */
	public static AreaInfo placeholderArea = new AreaInfo();
	public AreaGridAdapter(Context context, List<AreaInfo> areas) {
		this.context = context;
		this.areas = areas;
	}

	@Override
	public List<AreaInfo> getItems() {
		return areas;
	}
	@Override
	public void setItems(List list) {
		this.areas = list;
		notifyDataSetChanged();
	}

	public boolean isPlaceholder(AreaInfo area)
	{
		return area==placeholderArea;
	}
	public AreaInfo getPlaceholder()
	{
		return placeholderArea;
	}

	@Override
	public Object getSelected() {
		return getPlaceholder();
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
		// No holder is cached here; the name view is looked up again on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_area_grid, null);

		}
		TextView t = (TextView)convertView.findViewById(R.id.tv_name);
		AreaInfo a = (AreaInfo)getItem(position);
		// Both branches set visibility, so a recycled cell that last held the placeholder becomes
		// visible again when it is given a real area.
		if(isPlaceholder(a))
		{
			t.setVisibility(View.INVISIBLE);
		}
		else
		{
			t.setVisibility(View.VISIBLE);
			t.setText(a.getName());
		}
		return convertView;
	}

}

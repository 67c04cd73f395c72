/*
 * Lists system notices, each row showing a formatted insert time, a title and the notice content.
 * getView inflates item_system_info only when no view is recycled, caches four text views in a
 * SystemInfoViewHolder tag and binds three of them from the SystemInfo at that position.
 */
package com.pritatec.shipper.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.SystemInfo;
import com.pritatec.shipper.common.util.DateUtil;

import java.util.List;

public class SystemInfoAdapter extends BaseAdapter {
	public List<SystemInfo> systemInfos;
	private Context context;
	private int[] icons = {R.drawable.circle_text_call, R.drawable.circle_text_detail, R.drawable.circle_text_fav, R.drawable.circle_text_game,R.drawable.circle_text_illegal,R.drawable.circle_text_service};

	public SystemInfoAdapter(Context context, List<SystemInfo> systemInfos) {
		this.systemInfos = systemInfos;
		this.context = context;
	}

	@Override
	public int getCount() {
		return systemInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return systemInfos.get(position);
	}

	/**
	 * The position doubles as the id, so ids follow list order and not the notices themselves.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SystemInfoViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_system_info, null);
			viewHolder = new SystemInfoViewHolder();
			viewHolder.objectTypeText = (TextView) convertView.findViewById(R.id.tv_object_type);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.operateText = (TextView) convertView.findViewById(R.id.tv_op_type);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SystemInfoViewHolder) convertView.getTag();
		}
		try {
			SystemInfo item = systemInfos.get(position);
			viewHolder.timeText.setText(DateUtil.formatRelativeTime(item.getInsertTime()));
			viewHolder.titleText.setText(item.getSystemTitle());
			// The content goes into the view cached as objectTypeText, which is the one with id
			// tv_object_type.
			viewHolder.objectTypeText.setText(item.getSystemContent());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
}

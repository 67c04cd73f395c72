/*
 * Lists recommended cargo entries, each row showing a title, a message and a formatted
 * recommendation time. getView inflates item_recom_cargo_list only when no view is recycled,
 * caches the three text views in a RecomCargoViewHolder tag and rebinds them from the
 * RecomCargoInfo at the given position. The adapter also owns a RecomCargoHandler bound to itself,
 * which turns certain messages into toasts in this adapter's context.
 */
package com.pritatec.shipper.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.RecomCargoInfo;
import com.pritatec.shipper.common.util.DateUtil;

import java.util.List;

public class RecomCargoAdapter extends BaseAdapter {
	public List<RecomCargoInfo> recomCargos;
	/**
	 * Built with the adapter; Handler's no-argument constructor binds to the constructing thread's
	 * Looper, so the adapter has to be created on a thread that has one, such as the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new RecomCargoHandler(this);
	/**
	 * Package-private so RecomCargoHandler can read it for its toasts.
	 */
	Context context;
	public RecomCargoAdapter(Context context, List<RecomCargoInfo> recomCargos) {
		this.recomCargos = recomCargos;
		this.context = context;
	}

	@Override
	public int getCount() {
		return recomCargos.size();
	}

	@Override
	public Object getItem(int position) {
		return recomCargos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecomCargoViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_recom_cargo_list, null);
			viewHolder = new RecomCargoViewHolder();
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_des);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecomCargoViewHolder) convertView.getTag();
		}
		// TextView shows a null title or message as empty text. Exceptions from the list lookup or
		// DateUtil are only printed, and the row keeps its old content.
		try {
			RecomCargoInfo item = recomCargos.get(position);
			viewHolder.titleText.setText(item.getRecommendTitle());
			viewHolder.descText.setText(item.getRecommendMsg());
			viewHolder.timeText.setText(DateUtil.formatRelativeTime(item.getRecommendTime()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
}

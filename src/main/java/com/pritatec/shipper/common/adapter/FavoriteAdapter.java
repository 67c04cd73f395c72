/*
 * Lists saved favorites, each row showing a colour-coded type strip, a formatted insert time and a
 * title. getView inflates item_favorite only when no view is recycled, caches its text views in a
 * FavoriteViewHolder tag, then fills them from the FavoriteInfo at that position. The favorites
 * list is public and is read on every call.
 */
package com.pritatec.shipper.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.FavoriteInfo;
import com.pritatec.shipper.common.util.DateUtil;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
	public List<FavoriteInfo> favorites;
	private Context context;
	private int[] icons = {R.drawable.circle_text_call, R.drawable.circle_text_detail, R.drawable.circle_text_fav};

	public FavoriteAdapter(Context context, List<FavoriteInfo> favorites) {
		this.favorites = favorites;
		this.context = context;
	}

	@Override
	public int getCount() {
		return favorites.size();
	}

	@Override
	public Object getItem(int position) {
		return favorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_favorite, null);
			viewHolder = new FavoriteViewHolder();
			viewHolder.objectTypeText = (TextView) convertView.findViewById(R.id.tv_object_type);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.operateText = (TextView) convertView.findViewById(R.id.tv_op_type);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FavoriteViewHolder) convertView.getTag();
		}
		try {
			FavoriteInfo item = favorites.get(position);

            // Object type 0 selects the green strip colour and 1 the blue one; no other value
            // changes the strip's background.
            switch (item.getObjectType()){
				case 0:
					viewHolder.objectTypeText.setBackgroundColor(context.getResources().getColor(R.color.item_left_green));
					break;
				case 1:
					viewHolder.objectTypeText.setBackgroundColor(context.getResources().getColor(R.color.item_left_blue));
					break;
			}
			viewHolder.timeText.setText(DateUtil.formatRelativeTime(item.getInsertTime()));
			// Every occurrence of the text "null" is removed from the title, for example "nullA to
			// B" becomes "A to B"; a title that is itself null throws and is caught below.
			viewHolder.titleText.setText(item.getFavoriteTitle().replace("null",""));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
}

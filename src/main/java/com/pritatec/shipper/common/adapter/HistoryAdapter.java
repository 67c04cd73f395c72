/*
 * Lists history records. Each row shows the kind of object involved, when the operation happened,
 * the object's title and a badge for the operation. getView inflates item_history only when no
 * view is recycled and caches its four text views in a HistoryViewHolder tag. It then maps the
 * item's numeric object type and operate type to fixed Chinese labels and badge drawables.
 */
package com.pritatec.shipper.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.HistoryInfo;
import com.pritatec.shipper.common.util.DateUtil;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
	public List<HistoryInfo> histories;
	private Context context;
	public HistoryAdapter(List<HistoryInfo> histories, Context context) {
		this.histories = histories;
		this.context = context;
	}
	@Override
	public int getCount() {
		return histories.size();
	}

	@Override
	public Object getItem(int position) {
		return histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_history, null);
			viewHolder = new HistoryViewHolder();
			viewHolder.objectTypeText = (TextView) convertView.findViewById(R.id.tv_object_type);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.operateText = (TextView) convertView.findViewById(R.id.tv_op_type);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HistoryViewHolder) convertView.getTag();
		}
		try {
			HistoryInfo item = histories.get(position);
			// Object types 0 to 3 map to the labels cargo source, vehicle source, cargo owner and
			// vehicle owner. Any other value sets no label, so a recycled row keeps the label from
			// its previous use.
			switch(item.getObjectType()){
				case 0:
					viewHolder.objectTypeText.setText("货源");
					break;
				case 1:
					viewHolder.objectTypeText.setText("车源");
					break;
				case 2:
					viewHolder.objectTypeText.setText("货主");
					break;
				case 3:
					viewHolder.objectTypeText.setText("车主");
					break;
			}
			viewHolder.timeText.setText(DateUtil.formatRelativeTime(item.getOperateTime()));
			// Every occurrence of the text "null" is stripped from the title, e.g. "nullabc"
			// becomes "abc"; a null title throws and lands in the catch below.
			viewHolder.titleText.setText(item.getTitle().replace("null",""));
			// Operation codes 0, 1, 2, 7, 8 and 9 each set a label and a matching circle
			// background. Codes 3 to 6 and any others clear both.
			switch(item.getOperateType()){
				case 0:
					viewHolder.operateText.setText("详情");
					viewHolder.operateText.setBackgroundResource(R.drawable.circle_text_detail);
					break;
				case 1:
					viewHolder.operateText.setText("电话");
					viewHolder.operateText.setBackgroundResource(R.drawable.circle_text_call);
					break;
				case 2:
					viewHolder.operateText.setText("收藏");
					viewHolder.operateText.setBackgroundResource(R.drawable.circle_text_fav);
					break;
				case 7:
					viewHolder.operateText.setText("服务");
					viewHolder.operateText.setBackgroundResource(R.drawable.circle_text_service);
					break;
				case 8:
					viewHolder.operateText.setText("违章");
					viewHolder.operateText.setBackgroundResource(R.drawable.circle_text_illegal);
					break;
				case 9:
					viewHolder.operateText.setText("娱乐");
					viewHolder.operateText.setBackgroundResource(R.drawable.circle_text_game);
					break;
				// Resource id 0 removes the background, so a recycled row does not keep an earlier
				// badge.
				default:
					viewHolder.operateText.setText("");
					viewHolder.operateText.setBackgroundResource(0);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
}

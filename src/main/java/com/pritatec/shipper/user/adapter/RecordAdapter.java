/*
 * Feeds a list view with credit exchange records, caching each row's text views in a holder kept
 * as the view tag. Each row shows a status label chosen from the audit status, the relative apply
 * time and the item name.
 */
package com.pritatec.shipper.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.user.model.RecordInfo;

import java.util.List;

/**
 * 兑换记录列表
 */
public class RecordAdapter extends BaseAdapter
{
	private Context context;

	public List<RecordInfo> records;// 兑换记录列表

	public RecordAdapter(List<RecordInfo> records, Context context)
	{
		this.records = records;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return records.size();
	}

	@Override
	public Object getItem(int position)
	{
		return records.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		RecordViewHolder holder = null;
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.item_record, null);
			holder = new RecordViewHolder();
			holder.typeView = (TextView) view.findViewById(R.id.tv_object_type);	// 状态
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);			// 时间
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);		// 标题

			view.setTag(holder);
		}
		else
		{
			holder = (RecordViewHolder) view.getTag();
		}
		try
		{
			RecordInfo record = records.get(position);
			// Status 2 shows the success label in green, and 4 shows the failure label in orange.
			// Any other value, such as 0 or 3, shows the in-review label in the normal text color.
			if (record.getAuditStatus() == 2)
			{
				holder.typeView.setText("兑换成功");
				holder.typeView.setTextColor(context.getResources().getColor(R.color.btn_green_light));
			}
			else if (record.getAuditStatus() == 4)
			{
				holder.typeView.setText("兑换失败");
				holder.typeView.setTextColor(context.getResources().getColor(R.color.btn_orange_light));
			}
			else
			{
				holder.typeView.setText("审核中");
				// Every branch sets the color because a recycled row would otherwise keep the
				// color of the record it showed before.
				holder.typeView.setTextColor(context.getResources().getColor(R.color.tv_text));
			}
			holder.timeView.setText(DateUtil.formatRelativeTime(record.getApplyTime()));
			holder.titleView.setText(record.getIntegralName());
		}
		catch (Exception e)
		{
			// Binding errors are only printed; the row is still returned, possibly partly filled.
			e.printStackTrace();
		}
		return view;
	}

}

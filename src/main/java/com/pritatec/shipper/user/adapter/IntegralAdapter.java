/*
 * Feeds a list view with credit income and expense rows. Each row is inflated once, and its text
 * views are cached in a holder stored as the view tag, so recycled views reuse that holder. Rows
 * show the item name, the signed amount and a relative time.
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
import com.pritatec.shipper.user.model.IntegralInfo;

import java.util.List;

/**
 * 积分收支
 */
public class IntegralAdapter extends BaseAdapter
{
	private Context context;

	/**
	 * Public and read on each call, so a changed list shows once the adapter is told its data
	 * changed.
	 */
	public List<IntegralInfo> integrals;// 积分列表

	public IntegralAdapter(List<IntegralInfo> integrals, Context context)
	{
		this.integrals = integrals;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return integrals.size();
	}

	@Override
	public Object getItem(int position)
	{
		return integrals.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		IntegralViewHolder holder = null;
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.item_integral, null);
			holder = new IntegralViewHolder();
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);				// 标题
			holder.integralView = (TextView) view.findViewById(R.id.tv_integral);				// 积分
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);			// 时间

			view.setTag(holder);
		}
		else
		{
			holder = (IntegralViewHolder) view.getTag();
		}
		try
		{
			IntegralInfo integralInfo = integrals.get(position);
			holder.titleView.setText(integralInfo.getIntegralName());
			// Positive amounts get an explicit plus sign; others print as they are. For example, 5
			// becomes +5, -3 stays -3, and 0 stays 0.
			if (integralInfo.getIntegralNum() > 0)
			{
				holder.integralView.setText("+" + integralInfo.getIntegralNum());
			}
			else
			{
				holder.integralView.setText(integralInfo.getIntegralNum() + "");
			}
			holder.timeView.setText(DateUtil.formatRelativeTime(integralInfo.getIntegralTime()));
		}
		catch (Exception e)
		{
			// A binding failure is only printed, so the row may keep text from its previous use.
			e.printStackTrace();
		}
		return view;
	}

}

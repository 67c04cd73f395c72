/*
 * Binds PayRecordInfo entries to rows of R.layout.item_deal_info through a recycled view holder.
 * Each row shows a one-character type badge, the counterparty, the time, status text and a signed
 * amount. The sign of the cost chooses both the colours and the prefix.
 */
package com.pritatec.shipper.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.model.PayRecordInfo;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter {
	private Context context;
	public List<PayRecordInfo> records;
	
	public PayRecordAdapter(Context context, List<PayRecordInfo> records) {
		this.records = records;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever records are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayRecordViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_deal_info, null);
			holder = new PayRecordViewHolder();
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.tv_money);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (PayRecordViewHolder) convertView.getTag();
		}
		try {
			PayRecordInfo info = records.get(position);
			// Types 1 to 4 match the four cases DealItemClickListener opens. Any other type leaves
			// the badge text unchanged, which on a recycled row is the previous record's.
			if (info.getOrderType() == 1) {
				holder.typeView.setText("充");
			} else if (info.getOrderType() == 2) {
				holder.typeView.setText("定");
			} else if (info.getOrderType() == 3) {
				holder.typeView.setText("转");
			} else if (info.getOrderType() == 4) {
				holder.typeView.setText("提");
			}
			// Zero counts as incoming. A cost of -35, for example, gets the out colours and shows
			// "-" followed by the formatted 35, while 35 gets "+".
			if (info.getOrderCost() >= 0) {
				holder.typeView.setTextColor(context.getResources().getColor(
						R.color.pay_item_in_text));
				holder.typeView.setBackgroundResource(R.drawable.circle_pay_in);
				holder.moneyView.setTextColor(context.getResources().getColor(
						R.color.pay_item_in_text));
				holder.moneyView.setText("+"
						+ StringUtil.formatMoney(info.getOrderCost()+""));
			} else {
				holder.typeView.setTextColor(context.getResources().getColor(
						R.color.pay_item_out_text));
				holder.typeView.setBackgroundResource(R.drawable.circle_pay_out);
				holder.moneyView.setTextColor(context.getResources().getColor(
						R.color.pay_item_out_text));
				holder.moneyView.setText("-"
						+ StringUtil.formatMoney(Math.abs(info.getOrderCost())+""));
			}
			// Each of these three texts is guarded on its own, so one failing getter leaves the
			// others bound.
			try {
				holder.nameView.setText(info.getCounterpartiesName());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				holder.timeView.setText(info.getInsetTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				holder.statusView.setText(info.getOrderStatusDec());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}

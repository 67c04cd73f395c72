/*
 * Binds CargoOrderInfo entries to rows of R.layout.item_order_info_1. A view holder stored in each
 * row's tag lets recycled rows skip the view lookups. Missing places and cargo names get
 * placeholder text, missing trucker fields are left blank, and the status label comes from the
 * pair of cargo and truck status values. The list is held by reference, so an owner that changes
 * it must call notifyDataSetChanged.
 */
package com.pritatec.shipper.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.order.model.CargoOrderInfo;

import java.util.List;

public class CargoOrderAdapter extends BaseAdapter {
	public List<CargoOrderInfo> orders;
	private Context context;

	public CargoOrderAdapter(List<CargoOrderInfo> orders, Context context) {
		this.orders = orders;
		this.context = context;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever orders are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CargoOrderViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_info_1, null);
			holder = new CargoOrderViewHolder();
			/**
			 * fromView; 出发地 toView; 到达地 cargoTypeView; 货物名称 timeView; 下单时间
			 * statusView; 订单状态
			 */
			holder.fromView = (TextView) convertView.findViewById(R.id.tv_from);
			holder.toView = (TextView) convertView.findViewById(R.id.tv_to);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.carCodeView = (TextView) convertView
					.findViewById(R.id.tv_car_code);
			holder.cargoTypeView = (TextView) convertView
					.findViewById(R.id.tv_cargo_type);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_status);
			// The holder stored in the tag is what the else branch reads back for recycled rows.
			convertView.setTag(holder);
		} else {
			holder = (CargoOrderViewHolder) convertView.getTag();
		}

		try {
			CargoOrderInfo info = orders.get(position);
			// Each field is set in both branches because a recycled row still shows the previous
			// order's text.
			if (StringUtil.isEmpty(info.getSrcPlace())) {
				holder.fromView.setText("起点未知");
			} else {
				holder.fromView.setText(info.getSrcPlace());
			}
			if (StringUtil.isEmpty(info.getDstPlace())) {
				holder.toView.setText("终点未知");
			} else {
				holder.toView.setText(info.getDstPlace());
			}
			if (!StringUtil.isEmpty(info.getTruckerName())) {
				holder.nameView.setText(info.getTruckerName());
			} else {
				holder.nameView.setText("");
			}
			if (!StringUtil.isEmpty(info.getTruckerPlateNumber())) {
				holder.carCodeView.setText(info.getTruckerPlateNumber());
			} else {
				holder.carCodeView.setText("");
			}
			String cargoName = info.getCargoName();
			if (StringUtil.isEmpty(cargoName)) {
				holder.cargoTypeView.setText("货种未知");
			} else {
				holder.cargoTypeView.setText(cargoName);
			}
			holder.timeView.setText(DateUtil.formatRelativeTime(info
					.getOrderTime()));
			// Status is read from the (cargo, truck) values: (1,1) gives 已完成, (1,0) gives 待确认 and
			// (0,1) gives 待处理. Any other pair, such as (0,0) or one with a 2, gives 无效.
			if (info.getOrderCargoStatus().shortValue() == 1
					&& info.getOrderTruckStatus().shortValue() == 1) {
				holder.statusView.setText("已完成");
			} else if (info.getOrderCargoStatus().shortValue() == 1
					&& info.getOrderTruckStatus().shortValue() == 0) {
				holder.statusView.setText("待确认");
			} else if (info.getOrderCargoStatus().shortValue() == 0
					&& info.getOrderTruckStatus().shortValue() == 1) {
				holder.statusView.setText("待处理");
			} else {
				holder.statusView.setText("无效");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}

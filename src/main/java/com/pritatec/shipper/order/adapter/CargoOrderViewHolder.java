package com.pritatec.shipper.order.adapter;

import android.widget.TextView;

/**
 * Holds one order row's text views. CargoOrderAdapter stores it as the row's tag.
 */
class CargoOrderViewHolder {
	/**
	 * fromView; 出发地 toView; 到达地 cargoTypeView; 货物名称 timeView; 下单时间
	 * statusView; 订单状态
	 */
	TextView fromView;
	TextView toView;
	TextView cargoTypeView;
	TextView timeView;
	TextView statusView;
	/**
	 * nameView; 司机姓名 carCodeView; 车牌
	 */
	TextView nameView;
	TextView carCodeView;
}

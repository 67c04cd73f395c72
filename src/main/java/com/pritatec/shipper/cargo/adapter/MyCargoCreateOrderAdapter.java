/*
 * Binds MyCargoInfo rows into item_my_cargo views for the create-order list, reusing recycled rows
 * through a CargoTemplateViewHolder kept in the view tag. Each bind fills in the route, category,
 * amount with unit and relative resend time, then wires editButton, deleteButton, resendButton and
 * orderButton. Each of their listeners holds the cargo, and the two delete paths also hold the row
 * position. editButton and orderButton are grayed and made unclickable once the cargo reports
 * isResend or isOrder.
 */
package com.pritatec.shipper.cargo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.List;

/**
 * my cargo list
 */
public class MyCargoCreateOrderAdapter extends BaseAdapter {

    /**
     * Package-private so the delete listener and dialog callback can open dialogs and send
     * requests on it.
     */
    Context context;
    /**
     * Public list read on every bind; after changing it, notifyDataSetChanged has to be called for
     * the list to redraw.
     */
    public List<MyCargoInfo> cargoList;

    public MyCargoCreateOrderAdapter(List<MyCargoInfo> list, Context context) {
        this.cargoList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cargoList.size();
    }

    @Override
    public Object getItem(int position) {
        return cargoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CargoTemplateViewHolder holder;
        // Holder field names differ from the ids they are bound to: cargoTypeView holds tv_time,
        // truckTypeView holds tv_status, editButton holds btn_resend and resendButton holds
        // btn_off_shelf. The setText and listener calls below act on those ids.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_cargo, null);
            holder = new CargoTemplateViewHolder();
            holder.fromView = (TextView) convertView.findViewById(R.id.tv_from);
            holder.toView = (TextView) convertView.findViewById(R.id.tv_to);
            holder.lengthView = (TextView) convertView.findViewById(R.id.tv_cargo_type);
            holder.weightView = (TextView) convertView.findViewById(R.id.tv_cargo_weight);
            holder.cargoTypeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.truckTypeView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
            holder.editButton = (Button) convertView.findViewById(R.id.btn_resend);
            holder.resendButton = (Button) convertView.findViewById(R.id.btn_off_shelf);
            holder.orderButton = (Button) convertView.findViewById(R.id.btn_create_order);
            convertView.setTag(holder);
        } else {
            holder = (CargoTemplateViewHolder) convertView.getTag();
        }
        try {
            final MyCargoInfo cargo = cargoList.get(position);
            if (StringUtil.isEmpty(cargo.getCargoSrcPlace())) {
                holder.fromView.setText("");
            } else {
                holder.fromView.setText(cargo.getCargoSrcPlace());
            }

            if (StringUtil.isEmpty(cargo.getCargoDstPlace())) {
                holder.toView.setText("");
            } else {
                holder.toView.setText(cargo.getCargoDstPlace());
            }

            holder.lengthView.setText(cargo.getCargoCategory());
            holder.weightView.setText(cargo.getCargoAmount() + " " + cargo.getCargoUnitName());
            holder.cargoTypeView.setText(DateUtil.formatRelativeTime(cargo.getCargoResendTime()));

            if (StringUtil.isEqual(cargo.getCargoStatus(), "")) {
                holder.truckTypeView.setText("");
            } else {
                  holder.truckTypeView.setText("");
            }
            // the listeners go before the states, as setOnClickListener makes a button clickable again
            holder. editButton.setOnClickListener(new ResendClickListener(this, cargo));
            if (cargo.isResend()) {
                holder.editButton.setBackgroundResource(R.drawable.item_common_gray_selector);
                holder.editButton.setClickable(false);
            } else {
                holder.editButton.setBackgroundResource(R.drawable.item_common_shape_selector);
                holder.editButton.setClickable(true);
            }
            // Both delete paths capture the position at bind time, and both are replaced on each
            // bind so a recycled row never acts on a cargo it showed before.
            holder.deleteButton.setOnClickListener(new CreateOrderDeleteClickListener(this, cargo, position));
            holder. resendButton.setOnClickListener(new DeleteClickListener(this, cargo, position));

            holder.orderButton.setOnClickListener(new OrderClickListener(this, cargo));
            // isOrder selects the gray, unclickable state, and otherwise the orange selector with
            // clicks enabled. Both branches set both properties, so a recycled row never keeps the
            // other state.
            if (cargo.isOrder()) {
                 holder.orderButton.setBackgroundResource(R.drawable.item_common_gray_selector);
                holder. orderButton.setClickable(false);
            } else {
                holder.orderButton.setBackgroundResource(R.drawable.btn_orange_light_selector);
                holder.orderButton.setClickable(true);
            }

            // The order button is shown on every bind, whatever the cargo's state.
            holder.orderButton.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}

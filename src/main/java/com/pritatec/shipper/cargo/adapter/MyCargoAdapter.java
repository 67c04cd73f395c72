/*
 * Binds MyCargoInfo rows into item_my_cargo views, reusing recycled rows through a
 * MyCargoViewHolder kept as the view tag. Each bind fills in the route, category, amount with unit
 * and relative resend time, then wires three buttons. Resend sends a request at once, while delete
 * and off-shelf first go through confirm dialogs. A confirmed delete is passed on to the
 * MyCargoItemListener given by setItemListener. Off-shelf and resend handle their replies in their
 * own handlers, change cargoList or the cargo, and then redraw.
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
public class MyCargoAdapter extends BaseAdapter {

    Context context;
    /**
     * Public, and changed in place by the off-shelf removal task, which then calls
     * notifyDataSetChanged.
     */
    public List<MyCargoInfo> cargoList;
    /**
     * Read by the delete dialog at confirm time; if it is still null, an error toast is shown
     * instead.
     */
    MyCargoItemListener listener;

    public MyCargoAdapter(List<MyCargoInfo> list, Context context) {
        this.cargoList = list;
        this.context = context;
    }

    public void setItemListener(MyCargoItemListener listener) {
        this.listener = listener;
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
        MyCargoViewHolder holder = null;
        // Without a recycled view, a row is inflated and its children cached in a holder; with
        // one, the holder comes from its tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_cargo, null);
            holder = new MyCargoViewHolder();
            holder.fromText = (TextView) convertView.findViewById(R.id.tv_from);
            holder.toText = (TextView) convertView.findViewById(R.id.tv_to);
            holder.cargoTypeText = (TextView) convertView.findViewById(R.id.tv_cargo_type);
            holder.weightText = (TextView) convertView.findViewById(R.id.tv_cargo_weight);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
            holder.resendButton = (Button) convertView.findViewById(R.id.btn_resend);
            holder.offShelfButton = (Button) convertView.findViewById(R.id.btn_off_shelf);
            convertView.setTag(holder);
        } else {
            holder = (MyCargoViewHolder) convertView.getTag();
        }
        try {
            MyCargoInfo cargo = cargoList.get(position);
            if (StringUtil.isEmpty(cargo.getCargoSrcPlace())) {
                holder.fromText.setText("");
            } else {
                holder.fromText.setText(cargo.getCargoSrcPlace());
            }

            if (StringUtil.isEmpty(cargo.getCargoDstPlace())) {
                holder.toText.setText("");
            } else {
                holder.toText.setText(cargo.getCargoDstPlace());
            }

            holder.cargoTypeText.setText(cargo.getCargoCategory());
            holder.weightText.setText(cargo.getCargoAmount() + " " + cargo.getCargoUnitName());
            // The time shown is the relative resend time, not the insert time used by the template
            // list.
            holder.timeText.setText(DateUtil.formatRelativeTime(cargo.getCargoResendTime()));
            // set before the resend state, as setOnClickListener makes the button clickable again
            holder. resendButton.setOnClickListener(new MyCargoResendClickListener(this, cargo));
            // A cargo already marked as resent gets the gray background and stops taking clicks;
            // MyCargoResendHandler sets that mark and triggers the redraw.
            if (cargo.isResend()) {
                holder.resendButton.setBackgroundResource(R.drawable.item_common_gray_selector);
                holder.resendButton.setClickable(false);
            } else {
                holder.resendButton.setBackgroundResource(R.drawable.item_common_shape_selector);
                holder.resendButton.setClickable(true);
            }
            // The status decides whether the resend and off-shelf buttons are shown; GONE also
            // removes their space from the row.
            if (StringUtil.isEqual(cargo.getCargoStatus(), "")) {
                holder.statusText.setText("");
                holder.resendButton.setVisibility(View.VISIBLE);
                holder.offShelfButton.setVisibility(View.VISIBLE);
            } else {
                holder.statusText.setText("");
                holder.resendButton.setVisibility(View.GONE);
                holder.offShelfButton.setVisibility(View.GONE);
            }
            // Listeners are replaced on each bind because a recycled row would otherwise act on
            // the cargo and position it showed before.
            holder. deleteButton.setOnClickListener(new MyCargoDeleteClickListener(this, position));
            holder. offShelfButton.setOnClickListener(new MyCargoOffShelfClickListener(this, cargo, position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}

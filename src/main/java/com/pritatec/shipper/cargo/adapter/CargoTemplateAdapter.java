/*
 * Binds CargoTemplateInfo rows into item_template_cargo views, reusing recycled rows through a
 * CargoTemplateViewHolder2 kept as the view tag. Each bind fills in the route, category, amount
 * with unit and relative insert time. It also gives the action button a CargoTemplateClickListener
 * for that position, which reports clicks to the listener set by setItemListener.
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
import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.List;

/**
 * 常用货源适配器
 */
public class CargoTemplateAdapter extends BaseAdapter {

    public List<CargoTemplateInfo> cargoTemplates;
    private Context context;
    /**
     * Read on each click rather than captured, so it may be set before or after rows are bound; it
     * is null until setItemListener runs.
     */
    CargoTemplateItemListener listener;
    private boolean showButton = false; //是否显示按钮

    public CargoTemplateAdapter(List<CargoTemplateInfo> cargoTemplates, Context context, boolean showButton) {
        this.cargoTemplates = cargoTemplates;
        this.context = context;
        this.showButton = showButton;
    }

    public void setItemListener(CargoTemplateItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cargoTemplates.size();
    }

    @Override
    public Object getItem(int position) {
        return cargoTemplates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CargoTemplateViewHolder2 holder = null;
        // Child views are inflated and cached only when no recycled row is given; otherwise the
        // holder is taken from the recycled row's tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_template_cargo,null);
            holder = new CargoTemplateViewHolder2();
            holder.fromText = (TextView)convertView.findViewById(R.id.tv_from);
            holder.toText = (TextView)convertView.findViewById(R.id.tv_to);
            holder.cargoTypeText = (TextView)convertView.findViewById(R.id.tv_cargo_type);
            holder.weightText = (TextView)convertView.findViewById(R.id.tv_cargo_weight);
            holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
            holder.actionButton = (Button)convertView.findViewById(R.id.btn_status);
            convertView.setTag(holder);
        } else {
            holder = (CargoTemplateViewHolder2)convertView.getTag();
        }
        // An exception while filling a row is printed, and the partly filled row is still
        // returned.
        try {
            CargoTemplateInfo cargo = cargoTemplates.get(position);
            if(StringUtil.isEmpty(cargo.getCargoSrcPlace())) {
                holder.fromText.setText("");
            } else {
                holder.fromText.setText(cargo.getCargoSrcPlace());
            }

            if(StringUtil.isEmpty(cargo.getCargoDstPlace())) {
                holder.toText.setText("");
            } else {
                holder.toText.setText(cargo.getCargoDstPlace());
            }

            holder.cargoTypeText.setText(cargo.getCargoCategory());
            // Amount and unit are joined with a space, e.g. amount 20 and unit kg show as "20 kg".
            holder.weightText.setText(cargo.getCargoAmount()+" "+cargo.getCargoUnitName());
            holder.timeText.setText(DateUtil.formatRelativeTime(cargo.getCargoInsertTime()));
            // Text, background and listener are reset on every bind, because a recycled row still
            // carries those of the position it showed before.
            holder.actionButton.setText("");
            holder.actionButton.setBackgroundResource(R.drawable.btn_orange_light_selector);
            holder.actionButton.setOnClickListener(new CargoTemplateClickListener(this, position));

            // INVISIBLE, unlike GONE, keeps the button's space, so rows keep the same layout
            // whichever flag the adapter was built with.
            if(showButton) {
                holder.actionButton.setVisibility(View.VISIBLE);
            } else {
                holder.actionButton.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}

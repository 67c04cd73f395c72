/*
 * Binds a list of TruckInfo records to familiar-truck rows showing the plate number, a
 * type-capacity-length line, the picture and an add button. Every bind attaches a new
 * TruckAddClickListener for that row's truck. That listener sends the add request, and through
 * TruckAddHandler success is reported to the listener set with setListener. The context and
 * listener fields are package-visible because those helper classes read them.
 */
package com.pritatec.shipper.truck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.List;

/**
 * @功能介绍 车辆列表的adapter
 */
public class TruckListAdapter extends BaseAdapter {

    /**
     * Null until setListener is called. TruckAddHandler invokes it after a reply with code 8.
     */
    TruckAddListener listener;
    private List<TruckInfo> trucks;
    private ImageLoader imageLoader;
    Context context;

    public TruckListAdapter(Context context, List<TruckInfo> trucks) {
        this.context = context;
        this.trucks = trucks;
        imageLoader = ImageLoader.getInstance();
    }

    public void setListener(TruckAddListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return trucks.size();
    }

    @Override
    public Object getItem(int position) {
        return trucks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than a particular truck.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TruckAddViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, and the holder is attached as the tag so the row can be
            // reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fam_truck_info, null);
            viewHolder = new TruckAddViewHolder(this);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.code = (TextView) convertView.findViewById(R.id.tv_code);
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_item_truck_picture);
            viewHolder.addButton = (Button) convertView.findViewById(R.id.btn_add);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TruckAddViewHolder) convertView.getTag();
        }
        try {
            TruckInfo info = trucks.get(position);
            // An empty plate leaves the text view unchanged, so a recycled row keeps its previous
            // plate.
            if (!StringUtil.isEmpty(info.getTruckPlateNumber())) {
                viewHolder.code.setText(info.getTruckPlateNumber());
            }

            String typeStr;
            // A null type gives an empty prefix. Otherwise the type plus one space comes before
            // the capacity and length.
            if (info.getTruckType() == null) {
                typeStr = "";
            } else {
                typeStr = info.getTruckType() + " ";
            }
            if (StringUtil.isEmpty(info.getTruckLength(), "")) {
                viewHolder.type.setText(typeStr + info.getTruckCapacity()
                        + "" + info.getTruckLength() + "");
            } else {
                viewHolder.type.setText(typeStr + info.getTruckCapacity()
                        + "" + info.getTruckLength() + "");
            }
            imageLoader.displayImage(info.getTruckPic(), viewHolder.picture, ImageLoaderConfig.displayOptions);

            // The click listener is replaced on every bind, so a recycled button acts on the truck
            // it now shows rather than the one it first held.
            viewHolder.addButton.setOnClickListener(new TruckAddClickListener(this, info));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


}

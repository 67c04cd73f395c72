/*
 * Binds a list of TruckInfo records to rows inflated from item_truck_info. Each row shows the
 * plate number, a colored status label, a validation badge, a type-capacity-length line and the
 * truck picture, loaded through the shared ImageLoader. Rows are recycled: each newly inflated row
 * gets a TruckViewHolder stored as its tag, and that holder is reused when Android passes the row
 * back as convertView. The list is stored by reference, not copied.
 */
package com.pritatec.shipper.truck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.List;

/**
 * @功能介绍 车辆列表Adapter
 */
public class TruckAdapter extends BaseAdapter {

    private List<TruckInfo> trucks;
    private ImageLoader imageLoader;
    private Context context;

    public TruckAdapter(Context context, List<TruckInfo> trucks) {
        this.context = context;
        this.trucks = trucks;
        // getInstance returns the image library's shared singleton, so every adapter draws through
        // the same loader and cache.
        imageLoader = ImageLoader.getInstance();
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
        // The row position doubles as the id, so an id follows the list order rather than a
        // particular truck.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TruckViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters declared on the layout root are
            // not applied by the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_truck_info, null);
            viewHolder = new TruckViewHolder(this);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.code = (TextView) convertView.findViewById(R.id.tv_code);
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_item_truck_picture);
            viewHolder.status = (TextView) convertView.findViewById(R.id.iv_1);
            viewHolder.validationPicture = (ImageView) convertView.findViewById(R.id.iv_validation);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row comes with the holder set as its tag above, and its views still show
            // the previous truck until they are overwritten below.
            viewHolder = (TruckViewHolder) convertView.getTag();
        }
        try {
            TruckInfo info = trucks.get(position);
            // When the plate number is empty the text view is left unchanged, so a recycled row
            // keeps its earlier plate text.
            if (!StringUtil.isEmpty(info.getTruckPlateNumber())) {
                viewHolder.code.setText(info.getTruckPlateNumber());
            }
            // Status 3 and status 4 each get their own label and color. Any other value falls to
            // the third label, drawn in gray.
            if (info.getTruckStatus() == 3) {
                viewHolder.status.setText(context.getResources().getString(R.string.truck_freeing));
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.btn_green_light));
            } else if (info.getTruckStatus() == 4) {
                viewHolder.status.setText(context.getResources().getString(R.string.truck_busying));
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.btn_orange_light));
            } else {
                viewHolder.status.setText(context.getResources().getString(R.string.truck_delete));
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.btn_gray_light));
            }
            // Validation status 0 hides the badge and 1 shows the success image. Any other value
            // loads the failed image but leaves the badge GONE.
            if (info.getTruckValidationStatus() == 0) {
                viewHolder.validationPicture.setVisibility(View.GONE);
            } else if (info.getTruckValidationStatus() == 1) {
                viewHolder.validationPicture.setImageResource(R.drawable.iv_truck_validation_successed);
                viewHolder.validationPicture.setVisibility(View.VISIBLE);
            } else {
                viewHolder.validationPicture.setImageResource(R.drawable.iv_truck_validation_failed);
                viewHolder.validationPicture.setVisibility(View.GONE);
            }

            String typeStr;
            // A null type gives an empty prefix. Otherwise the type is followed by one space, e.g.
            // type "Box" becomes "Box " ahead of the capacity and length.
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
            // The picture is loaded asynchronously into the possibly recycled ImageView, using the
            // shared display options.
            imageLoader.displayImage(info.getTruckPic(), viewHolder.picture, ImageLoaderConfig.displayOptions);
        } catch (Exception e) {
            // Any failure while binding is printed, and the row is returned with whatever it
            // already showed.
            e.printStackTrace();
        }
        return convertView;
    }
}

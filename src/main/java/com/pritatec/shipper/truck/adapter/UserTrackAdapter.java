/*
 * Shows a list of UserTrackInfo entries, one row each, inflated from item_user_truck_time, with
 * the entry's city and update time as text. Rows are recycled through a UserTrackViewHolder stored
 * as the row's tag. Each field has a setText call in both branches, so a reused row's text is
 * always overwritten for the current entry.
 */
package com.pritatec.shipper.truck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.model.UserTrackInfo;

import java.util.List;

/**
 * 用户车辆轨迹
 * */
public class UserTrackAdapter extends BaseAdapter {

    private List<UserTrackInfo> tracks;

    private Context context;

    public UserTrackAdapter(Context context, List<UserTrackInfo> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids track list order only.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserTrackViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, and only the address and time views are looked up and
            // cached.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_truck_time, null);
            viewHolder = new UserTrackViewHolder(this);
            viewHolder.address = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UserTrackViewHolder) convertView.getTag();
        }
        try {
            UserTrackInfo collection = tracks.get(position);
            if (!StringUtil.isEmpty(collection.getCity())) {
                viewHolder.address.setText(collection.getCity());
            } else {
                viewHolder.address.setText("");
            }
            if (!StringUtil.isEmpty(collection.getUpdateTime())) {
                // The update time is shown exactly as stored, with no date formatting.
                viewHolder.time.setText(collection.getUpdateTime());
            } else {
                viewHolder.time.setText("");
            }


        } catch (Exception e) {
            // A binding failure is printed, and the row is returned as far as it was filled.
            e.printStackTrace();
        }
        return convertView;
    }
}

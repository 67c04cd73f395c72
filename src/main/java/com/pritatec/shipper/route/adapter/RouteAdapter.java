/*
 * Adapts a list of trucker routes to a list view, showing each route's source and destination
 * place in an item_route_info row. getView inflates a row only when no recycled view is given. It
 * caches the row's two text views in a ViewHolder stored as the view's tag and reuses that holder
 * later. The public routes list is read on every call, so its size and order define the rows.
 */
package com.pritatec.shipper.route.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.route.model.TruckerRouteInfo;

import java.util.List;

public class RouteAdapter extends BaseAdapter {

    public List<TruckerRouteInfo> routes;
    private Context context;

    public RouteAdapter(List<TruckerRouteInfo> routes, Context context) {
        this.routes = routes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public Object getItem(int position) {
        return routes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the routes list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_route_info, null);
            viewHolder = new ViewHolder();
            viewHolder.fromText = (TextView) convertView.findViewById(R.id.tv_from);
            viewHolder.toText = (TextView) convertView.findViewById(R.id.tv_to);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // If binding throws, the row keeps whatever text it held, which on a recycled view belongs
        // to an earlier route.
        try {
            TruckerRouteInfo route = routes.get(position);
            viewHolder.fromText.setText(route.getCargoSrcPlace());
            viewHolder.toText.setText(route.getCargoDstPlace());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}

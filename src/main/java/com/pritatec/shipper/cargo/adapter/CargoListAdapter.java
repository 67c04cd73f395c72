/*
 * Binds a list of CargoInfo to cargo rows and provides the dialing action that the row listeners
 * call. getView inflates item_cargo_list only when no recycled view is given and caches the
 * children in a CargoItemViewHolder stored as the view tag. It then fills the route, length,
 * weight, cargo type, truck type, relative time, background and favorite state from the cargo at
 * that position. Each bind attaches new FavoriteClickListener and ContactClickListener instances
 * for that cargo. Favorite replies reach the shared handler field.
 */
package com.pritatec.shipper.cargo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.List;

/**
 * 货源列表Adapter
 */
public class CargoListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, show toasts and start activities; the listeners in this package read
     * it directly.
     */
    Context context;
    /**
     * The constructor stores the caller's list reference. getCount, getItem and getView read that
     * list directly, so changes to it show after notifyDataSetChanged.
     */
    private List<CargoInfo> cargoList;

    /**
     * One handler per adapter, passed to the favorite requests started from rows; the lint
     * suppression covers this non-static Handler subclass.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new CargoAdapterHandler(this);

    public CargoListAdapter(List<CargoInfo> cargoList, Context context)
    {
        this.cargoList = cargoList;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return cargoList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return cargoList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an item's id changes when rows before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CargoItemViewHolder viewHolder;
        if (convertView == null)
        {
            // Inflating with a null parent means the layout_ attributes on the row's root element
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cargo_list, null);
            viewHolder = new CargoItemViewHolder();
            viewHolder.fromText = (TextView) convertView.findViewById(R.id.tv_from);
            viewHolder.toText = (TextView) convertView.findViewById(R.id.tv_to);
            viewHolder.lengthText = (TextView) convertView.findViewById(R.id.tv_length);
            viewHolder.weightText = (TextView) convertView.findViewById(R.id.tv_weight);
            viewHolder.cargoTypeText = (TextView) convertView.findViewById(R.id.tv_type_cargo);
            viewHolder.truckTypeText = (TextView) convertView.findViewById(R.id.tv_type_car);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.collectLayout = (LinearLayout) convertView.findViewById(R.id.layout_collect);
            viewHolder.callLayout = (LinearLayout) convertView.findViewById(R.id.layout_call);
            viewHolder.descriptionText = (TextView) convertView.findViewById(R.id.tv_description);
            viewHolder.favoriteIcon = (ImageView) convertView.findViewById(R.id.iv_favorite_status);
            viewHolder.collectStatusText = (TextView) convertView.findViewById(R.id.tv_collect_status);
            convertView.setTag(viewHolder);
        }
        else
        {
            // A recycled view brings its holder back, so each bind below must overwrite the values
            // left from the row's previous cargo.
            viewHolder = (CargoItemViewHolder) convertView.getTag();
        }

        try
        {
            final CargoInfo cargo = cargoList.get(position);

            // 起点
            viewHolder.fromText.setText(cargo.getCargoSrcPlace());

            // 终点 
            viewHolder.toText.setText(cargo.getCargoDstPlace());
            
            // 车辆长度
            if (StringUtil.isEmpty(cargo.getCargoTruckLength()))
            {
                // A missing or empty length shows blank text, which clears any value left on a
                // recycled row.
                viewHolder.lengthText.setText("");
            }
            else
            {
                if (StringUtil.isEqual(cargo.getCargoTruckLength(), ""))
                {
                    viewHolder.lengthText.setText(cargo.getCargoTruckLength() + "");
                }
                else
                {
                    viewHolder.lengthText.setText(cargo.getCargoTruckLength() + "");
                }
            }

            // 货物重量
            if (StringUtil.isEmpty(cargo.getCargoAmount()))
            {
                viewHolder.weightText.setText("");
            }
            else
            {
                // Amount and unit are joined with no space; e.g. amount "5" with unit "t" shows
                // "5t".
                viewHolder.weightText.setText(cargo.getCargoAmount() + cargo.getCargoUnitName());
            }

            // 货物类型
            viewHolder.cargoTypeText.setText(cargo.getCargoCategory());

            // 车型
            String cargoTruckType = cargo.getCargoTruckType();
            // A null truck type is set to blank text so a recycled row does not keep the previous
            // cargo's type.
            if (cargoTruckType == null)
            {
                viewHolder.truckTypeText.setText("");
            }
            else
            {
                viewHolder.truckTypeText.setText(cargoTruckType);
            }

            // 货源发布时间
            viewHolder.timeText.setText(DateUtil.formatRelativeTime(cargo.getCargoResendTime()));

            // 收藏按钮点击事件
            viewHolder.collectLayout.setOnClickListener(new FavoriteClickListener(this, cargo));

            // 电话按钮点击事件
            viewHolder.callLayout.setOnClickListener(new ContactClickListener(this, cargo));

            // 根据本地类型设置背景
            if (cargo.getLocalType() != null)
            {
                // A local type of 0 uses the normal selector and any other value uses the gray
                // one; e.g. 1 gives the gray background.
                if (cargo.getLocalType() == 0)
                {
                    convertView.setBackgroundResource(R.drawable.item_common_selector);
                }
                else
                {
                    convertView.setBackgroundResource(R.drawable.item_common_gray_selector);
                }
            }

            // 当前物品的收藏状态
            if (cargo.isFavorited())
            {
                // The favorite icon is set as the view background rather than as its image source.
                viewHolder.collectStatusText.setText("");
                viewHolder.favoriteIcon.setBackgroundResource(R.drawable.iv_favorite_yes);
            }
            else
            {
                viewHolder.collectStatusText.setText("");
                viewHolder.favoriteIcon.setBackgroundResource(R.drawable.iv_favorite_no);
            }
        }
        catch (Exception ex)
        {
            // Any failure while binding, such as a null cargo, is only logged, and the row is
            // returned partly filled.
            ex.printStackTrace();
        }

        return convertView;
    }

    /**
     * 拨打电话
     */
    final void dialPhone(CargoInfo cargo)
    {
        // Dials the first company phone with its dashes removed; e.g. "010-1234" becomes
        // "tel:0101234". ACTION_CALL places the call directly and needs the CALL_PHONE permission.
        // When there is no number, only a toast is shown.
        if (!StringUtil.isEmpty(cargo.getCargoCompanyPhone1()))
        {
            String phone = cargo.getCargoCompanyPhone1().replace("-", "");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }
        else
        {
            ToastUtil.show(context, "");
        }
    }
}

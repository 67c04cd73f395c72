/*
 * Binds search results to rows showing the picture, plate, driver name, length, capacity, type,
 * status, validation badge, current city and up to four forward cities. It also wires each row's
 * collect and call areas to click listeners. callTrucker is the shared dialing path used by those
 * listeners and by TruckCallCallback. One TruckSearchHandler owned by the adapter receives
 * favorite replies for every row. While the user's verification status is -1, the last two
 * characters of each plate are masked.
 */
package com.pritatec.shipper.truck.adapter;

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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.List;

/**
 * @功能介绍 筛选结果列表的adapter
 */
public class TruckSearchAdapter extends BaseAdapter {

    /**
     * One handler instance per adapter is shared by every TruckCollectClickListener it creates.
     * The annotation silences Android lint's HandlerLeak check for this field.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new TruckSearchHandler(this);

    private List<TruckInfo> trucks;
    private ImageLoader imageLoader;
    /**
     * Package-visible so the listeners and the handler can start activities and show toasts.
     */
    Context context;

    public TruckSearchAdapter(List<TruckInfo> trucks, Context context) {
        this.trucks = trucks;
        this.context = context;
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Dials only when a phone number is present. Dashes are stripped first, e.g. "12-34" becomes
     * "1234". ACTION_CALL places the call directly, which requires the CALL_PHONE permission.
     * AppState.currentTruck is set before the dialer starts, and locationReady is set after. With
     * no number, only a toast is shown.
     */
    final void callTrucker(TruckInfo info) {
        if (!StringUtil.isEmpty(info.getTruckerPhone())) {
            AppState.currentTruck = info;
            String number = info.getTruckerPhone().replace("-", "");
            Intent phoneIntent = new Intent();
            phoneIntent.setAction(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + number));
            context.startActivity(phoneIntent);
            AppState.locationReady = true;
        } else {
            ToastUtil.showToast(context, "");
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TruckSearchViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_truck_list, null);
            viewHolder = new TruckSearchViewHolder();
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_car_full);
            viewHolder.plateNumber = (TextView) convertView.findViewById(R.id.tv_Number);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_Name);
            viewHolder.length = (TextView) convertView.findViewById(R.id.tv_length);
            viewHolder.weight = (TextView) convertView.findViewById(R.id.tv_weight);
            viewHolder.currentCity = (TextView) convertView.findViewById(R.id.tv_currentCity);
            viewHolder.forwardCities = (TextView) convertView.findViewById(R.id.tv_forward);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.collectLayout = (LinearLayout) convertView.findViewById(R.id.layout_collect);
            viewHolder.callLayout = (LinearLayout) convertView.findViewById(R.id.layout_call);
            viewHolder.status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.validationPicture = (ImageView) convertView.findViewById(R.id.iv_validation);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TruckSearchViewHolder) convertView.getTag();
        }
        try {
            // Image loading has its own try block, so a failure there still lets the text fields
            // bind.
            TruckInfo info = trucks.get(position);
            try {
                imageLoader.displayImage(info.getTruckPic(), viewHolder.picture, ImageLoaderConfig.displayOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtil.isEmpty(info.getTruckPlateNumber())) {
                viewHolder.plateNumber.setText("");
                viewHolder.plateNumber.setVisibility(View.GONE);
            } else {
                String number = info.getTruckPlateNumber();
                // A verification status of -1 replaces the last two characters with "**", e.g.
                // "AB12345" becomes "AB123**". Any other status shows the full plate.
                if (AppState.getVerificationStatus() != -1) {
                    viewHolder.plateNumber.setText(number);
                } else {
                    String newNumber = number.substring(0, number.length() - 2);
                    newNumber += "**";
                    viewHolder.plateNumber.setText(newNumber);
                }
                viewHolder.plateNumber.setVisibility(View.VISIBLE);
            }
            // An empty driver name hides the view. The text is set in both branches.
            if (StringUtil.isEmpty(info.getTruckerName())) {
                viewHolder.name.setText(info.getTruckerName());
                viewHolder.name.setVisibility(View.GONE);
            } else {
                viewHolder.name.setText(info.getTruckerName());
                viewHolder.name.setVisibility(View.VISIBLE);
            }
            if (StringUtil.isEmpty(info.getTruckLength())) {
                viewHolder.length.setText("");
            } else {
                if (StringUtil.isEmpty(info.getTruckLength(), "")) {
                    viewHolder.length.setText(info.getTruckLength() + "");
                } else {
                    viewHolder.length.setText(info.getTruckLength() + "");
                }
            }
            if (StringUtil.isEmpty(info.getTruckCapacity())) {
                viewHolder.weight.setText("");
            } else {
                viewHolder.weight.setText(""
                        + info.getTruckCapacity() + "");
            }
            // An empty type hides the view without changing its text.
            if (StringUtil.isEmpty(info.getTruckType())) {
                viewHolder.type.setVisibility(View.GONE);
            } else {
                viewHolder.type.setText(info.getTruckType());
                viewHolder.type.setVisibility(View.VISIBLE);
            }
            // Only status 3 gets the green background, and every other status gets orange.
            if (info.getTruckStatus() == 3) {
                viewHolder.status.setText("");
                viewHolder.status.setBackgroundResource(R.drawable.btn_green_light_selector);
            } else {
                viewHolder.status.setText("");
                viewHolder.status.setBackgroundResource(R.drawable.btn_orange_light_selector);
            }
            // Validation status 0 hides the badge and 1 shows the success image. Any other value
            // loads the failed image and leaves the badge GONE.
            if (info.getTruckValidationStatus() == 0) {
                viewHolder.validationPicture.setVisibility(View.GONE);
            } else if (info.getTruckValidationStatus() == 1) {
                viewHolder.validationPicture.setImageResource(R.drawable.iv_truck_validation_successed);
                viewHolder.validationPicture.setVisibility(View.VISIBLE);
            } else {
                viewHolder.validationPicture.setImageResource(R.drawable.iv_truck_validation_failed);
                viewHolder.validationPicture.setVisibility(View.GONE);
            }
            viewHolder.time.setText(
                    DateUtil.formatRelativeTime(info.getTruckLocUpdateTime()));
            viewHolder.time.setVisibility(View.GONE);

            // Fresh listeners are attached on each bind, so a recycled row's collect and call
            // areas act on the truck now displayed.
            viewHolder.collectLayout.setOnClickListener(new TruckCollectClickListener(this, info));
            viewHolder.callLayout.setOnClickListener(new TruckCallClickListener(this, info));

            // An empty current city leaves the view unchanged, so a recycled row keeps its earlier
            // city text.
            if (!StringUtil.isEmpty(info.getTruckCurrentCity())) {
                viewHolder.currentCity.setText(info.getTruckCurrentCity());
            }

            // Non-empty forward cities are joined in slot order, each followed by four spaces,
            // e.g. cities A and C give "A    C    ". Empty slots are skipped without leaving a
            // gap.
            StringBuilder sb = new StringBuilder();
            if (!StringUtil.isEmpty(info.getTruckForwardCity1())) {
                sb.append(info.getTruckForwardCity1()).append("    ");
            }
            if (!StringUtil.isEmpty(info.getTruckForwardCity2())) {
                sb.append(info.getTruckForwardCity2()).append("    ");
            }
            if (!StringUtil.isEmpty(info.getTruckForwardCity3())) {
                sb.append(info.getTruckForwardCity3()).append("    ");
            }
            if (!StringUtil.isEmpty(info.getTruckForwardCity4())) {
                sb.append(info.getTruckForwardCity4()).append("    ");
            }

            if (sb.length() > 0) {
                viewHolder.forwardCities.setText(sb.toString());
            } else {
                viewHolder.forwardCities.setText("");
            }
        } catch (Exception e) {
            // Any other failure stops binding at that point, and the row is returned partly
            // updated.
            e.printStackTrace();
        }

        return convertView;
    }

}

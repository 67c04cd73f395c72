/*
 * Bottom-anchored dialog showing a route, a distance and a cost derived from them. All values come
 * from the constructor. onCreate formats them into three text views, then sets the window
 * animation, the bottom gravity and full width.
 */
package com.pritatec.shipper.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.pritatec.shipper.R;

/**
 * 显示距离计算结果
 * 
 */
public class DistanceResultDialog extends Dialog
{

    private Activity activity;
    private long distance;
    private float pricePerKm;
    private String from;
    private String to;

    public DistanceResultDialog(Activity activity, long distance, float pricePerKm, String from, String to)
    {
        super(activity);
        this.activity = activity;
        this.distance = distance;
        this.pricePerKm = pricePerKm;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_show_distance_result);

        TextView tvRoute = (TextView)findViewById(R.id.tv_route);
        TextView tvDistance = (TextView)findViewById(R.id.tv_distance);
        TextView tvMoney = (TextView)findViewById(R.id.tv_money);

        // Renders the route as "from 到 to", e.g. "A 到 B".
        tvRoute.setText(String.format("%1$s 到 %2$s", from, to));
        tvDistance.setText(String.valueOf(distance));
        // The cost is distance times pricePerKm, truncated toward zero: 12 × 3.5 = 42, and 7 × 2.3
        // = 16.1 is shown as 16.
        tvMoney.setText(String.valueOf((int)(distance * pricePerKm)));

        getWindow().setWindowAnimations(R.style.picture_dialog_style);
        getWindow().setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        getWindow().setLayout(-1, -2);
    }

}
